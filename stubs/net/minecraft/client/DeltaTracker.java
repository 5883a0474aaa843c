// Stand-in for the game's frame timing: the partial tick of the frame being rendered.
package net.minecraft.client;

public final class DeltaTracker {
	float partialTick;

	/**
	 * runsNormally is ignored; the game gives a paused value when it is false.
	 */
	public float getGameTimeDeltaPartialTick(boolean runsNormally) {
		return partialTick;
	}
}
