// Stand-in for the game's render type: its name.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {
}
