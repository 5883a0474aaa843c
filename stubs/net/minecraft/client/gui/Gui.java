// Stand-in for the game's GUI: the open screen, laid out at a 1920x1080 window's scaled size.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class Gui {
	private static final int WIDTH = 480;
	private static final int HEIGHT = 270;
	private Screen screen;

	public Screen screen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen == null) return;
		screen.init(WIDTH, HEIGHT);
		ScreenEvents.AFTER_INIT.listeners().forEach(listener -> listener.afterInit(Minecraft.getInstance(), screen, WIDTH, HEIGHT));
	}
}
