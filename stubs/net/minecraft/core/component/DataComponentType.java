// Stand-in for the game's item data component type: a key into a stack's components.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
