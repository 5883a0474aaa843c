// Stand-in for the game's screen; the host part opens it at the window size.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public abstract class Screen {
	public final List<AbstractWidget> renderables = new ArrayList<>();
	public final Component title;
	public int width;
	public int height;
	protected Font font;

	protected Screen(Component title) {
		this.title = title;
	}

	/** Host part: opening lays the screen out at the given size. */
	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		this.font = Minecraft.getInstance().font;
		rebuildWidgets();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	protected void rebuildWidgets() {
		renderables.clear();
		init();
	}

	/** Draws each widget's message, or a text box's value. */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables) {
			graphics.text(font, widget instanceof EditBox box ? Component.literal(box.getValue()) : widget.getMessage(), widget.getX(), widget.getY(), 0xFFFFFFFF);
		}
	}

	public void onClose() {
		Minecraft.getInstance().gui.setScreen(null);
	}

	/** The stand-in's items carry no lore, so their tooltip is their name. */
	public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) {
		return List.of(stack.getHoverName());
	}
}
