// Stand-in for the game's options.
package net.minecraft.client;

public final class Options {
	public int renderDistance = 12;

	public int getEffectiveRenderDistance() {
		return renderDistance;
	}

	/** The text background is for chat only, as the game sets it by default, so others take their fallback. */
	public float getBackgroundOpacity(float fallback) {
		return fallback;
	}
}
