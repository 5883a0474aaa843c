// Stand-in for the game client: the host part ticks, joins a world and renders a frame.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.Entity;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Gui gui = new Gui();
	public final Options options = new Options();
	public final Font font = new Font();
	public final GameRenderer gameRenderer = new GameRenderer();
	public ClientLevel level;
	public LocalPlayer player;
	private IntegratedServer singleplayerServer;
	private final DeltaTracker deltaTracker = new DeltaTracker();
	private final ItemModelResolver itemModelResolver = new ItemModelResolver();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public DeltaTracker getDeltaTracker() {
		return deltaTracker;
	}

	/**
	 * Always returns the player here, whereas the game returns its separate camera entity, which
	 * differs from the player while spectating another entity.
	 */
	public Entity getCameraEntity() {
		return player;
	}

	public ItemModelResolver getItemModelResolver() {
		return itemModelResolver;
	}

	public IntegratedServer getSingleplayerServer() {
		return singleplayerServer;
	}

	/** Joins a world, with its integrated server in singleplayer or null on a remote server. */
	public void joinWorld(ClientLevel level, LocalPlayer player, IntegratedServer server) {
		this.level = level;
		this.player = player;
		this.singleplayerServer = server;
		ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(new ClientPacketListener(), new PacketSender() { }, this));
	}

	public void tick() {
		if (level != null) level.tick();
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}

	/** Renders one frame of the level from the camera entity, collecting what is submitted. */
	public SubmitNodeCollector renderFrame(float partialTick) {
		deltaTracker.partialTick = partialTick;
		gameRenderer.mainCamera().setup(getCameraEntity(), partialTick);
		SubmitNodeCollector nodes = new SubmitNodeCollector();
		LevelRenderContext context = new LevelRenderContext(new PoseStack(), nodes);
		LevelRenderEvents.COLLECT_SUBMITS.listeners().forEach(listener -> listener.collectSubmits(context));
		return nodes;
	}
}
