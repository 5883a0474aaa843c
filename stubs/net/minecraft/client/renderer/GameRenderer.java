// Stand-in for the game's renderer: only its camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public final class GameRenderer {
	private final Camera mainCamera = new Camera();

	public Camera mainCamera() {
		return mainCamera;
	}
}
