// Stand-in for Fabric API's level render event, fired once a frame by the stand-in Minecraft.renderFrame().
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

public final class LevelRenderEvents {
	public static final Event<CollectSubmits> COLLECT_SUBMITS = new Event<>();

	public interface CollectSubmits {
		void collectSubmits(LevelRenderContext context);
	}
}
