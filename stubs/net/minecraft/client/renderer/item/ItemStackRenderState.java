// Stand-in for the game's item render state: the model of the item to draw.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;

public final class ItemStackRenderState {
	Identifier model;

	public void submit(PoseStack pose, SubmitNodeCollector nodes, int light, int overlay, int outline) {
		nodes.submitItem(pose, model);
	}
}
