// Stand-in for the game's render types.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
	public static RenderType dragonRays() {
		return new RenderType("dragon_rays");
	}

	public static RenderType text(Identifier texture) {
		return new RenderType("text(" + texture + ")");
	}

	public static RenderType textBackgroundSeeThrough() {
		return new RenderType("text_background_see_through");
	}
}
