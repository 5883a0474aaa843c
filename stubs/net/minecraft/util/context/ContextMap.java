// Stand-in for the game's context map, handed to slot displays; the stand-in's displays need no context.
package net.minecraft.util.context;

public final class ContextMap {
}
