/*
 * Helpers that play the game's part for the tests. start runs the mod's client entrypoints with a
 * given settings file, and join builds a new level and player and hands them to the host. drop
 * adds item entities to the current level, and frame renders one frame and lists what was
 * submitted. level is static and replaced by each join, so items dropped before a join are gone,
 * and drop needs a join first.
 */
package net.fendarix.hologramitems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Plays the game's part in the tests, through the stand-in host. */
final class TestGame {
	static final Minecraft MINECRAFT = Minecraft.getInstance();
	/**
	 * The same file the mod saves to, as the tests show by reading it back after saving.
	 */
	static final Path SETTINGS = FabricLoader.getInstance().getConfigDir().resolve("wans_hologram_items.properties");
	static ClientLevel level;

	/** Starts the mod from its fabric.mod.json, as the game does, with these settings or no file. */
	static void start(String settings) throws IOException {
		// Deleting first makes a null argument start from defaults rather than from a file an
		// earlier test saved.
		Files.deleteIfExists(SETTINGS);
		if (settings != null) {
			Files.createDirectories(SETTINGS.getParent());
			Files.writeString(SETTINGS, settings);
		}
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	/** Joins a new singleplayer world; the player stands at the origin looking along +z. */
	static IntegratedServer join() {
		level = new ClientLevel();
		IntegratedServer server = new IntegratedServer();
		MINECRAFT.joinWorld(level, new LocalPlayer(level), server);
		return server;
	}

	static ItemEntity drop(Item item, int count, double x, double y, double z) {
		ItemEntity entity = new ItemEntity(level, x, y, z, new ItemStack(item, count));
		level.addEntity(entity);
		return entity;
	}

	static List<SubmitNodeCollector.Submission> render() {
		return MINECRAFT.renderFrame(0.0F).submissions;
	}

	static List<String> frame() {
		return render().stream().map(SubmitNodeCollector.Submission::what).toList();
	}

	/**
	 * Down then up at once; tests follow with tick(1) so the mod's tick handler can act on the
	 * press.
	 */
	static void press(int key) {
		KeyMapping.set(key, true);
		KeyMapping.set(key, false);
	}

	static void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) MINECRAFT.tick();
	}

	private TestGame() {
	}
}
