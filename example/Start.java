import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Plays the game's part: loads the mod, opens the Options screen, presses the mod's button there
 * and prints the screen that opens; then drops the items named on the command line ("stone 3
 * diamond_sword") in front of the camera, renders one frame and prints what the mod submitted.
 */
public final class Start {
	public static void main(String[] args) throws ReflectiveOperationException {
		// Creates a new instance of every client entrypoint in the fabric.mod.json files on the
		// class path and starts each.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.gui.setScreen(new OptionsScreen());
		// The mod's button is the last widget, added after the screen's own.
		AbstractWidget button = minecraft.gui.screen().renderables.getLast();
		System.out.println("Options screen: " + button.getMessage().getString() + " at y " + button.getY());
		button.click();
		print(minecraft.gui.screen());
		minecraft.gui.setScreen(null);

		ClientLevel level = new ClientLevel();
		// No singleplayer server here, so recipes can only come from the player's recipe book.
		minecraft.joinWorld(level, new LocalPlayer(level), null);
		// The items lie side by side, a block apart, three blocks in front of the camera.
		for (int index = 0, dropped = 0; index < args.length; index++, dropped++) {
			// "minecraft:stone" and "stone" both become the Items field STONE; an unknown name
			// throws NoSuchFieldException.
			Item item = (Item) Items.class.getField(args[index].replace("minecraft:", "").toUpperCase()).get(null);
			// A following all-digit argument is this item's count and is consumed. Otherwise the
			// count is 1: "stone 3 diamond_sword" drops 3 stone and 1 sword.
			int count = index + 1 < args.length && args[index + 1].matches("\\d+") ? Integer.parseInt(args[++index]) : 1;
			// dropped counts items, not arguments, so x runs -1, 0, 1 for the first three items.
			level.addEntity(new ItemEntity(level, dropped - 1.0D, 0.0D, 3.0D, new ItemStack(item, count)));
		}
		// Runs the mod's end-of-tick listeners once before the frame.
		minecraft.tick();
		System.out.println("Frame:");
		minecraft.renderFrame(0.0F).submissions.forEach(submission -> System.out.println("  " + submission));
	}

	private static void print(Screen screen) {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		screen.extractRenderState(graphics, 0, 0, 0.0F);
		graphics.drawn.forEach(text -> System.out.println("  " + text.text()));
	}
}
