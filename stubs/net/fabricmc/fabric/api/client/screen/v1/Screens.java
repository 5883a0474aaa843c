// Stand-in for Fabric API's screen helper.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public final class Screens {
	/** The screen's own live widget list: what is added to it is on the screen. */
	public static List<AbstractWidget> getWidgets(Screen screen) {
		return screen.renderables;
	}
}
