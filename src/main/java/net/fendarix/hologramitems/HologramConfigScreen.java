/*
 * Builds a two-page settings screen whose widgets pass each edit at once to the matching
 * HologramItemsConfig value through its set method. init lays out one page based on the page
 * field, then adds a page-flip button and a done button. Page 0 holds the on/off toggles, the
 * display modes and the distance choice; page 1 holds the whitelist and blacklist text boxes and
 * two more toggles. Flipping the page rebuilds every widget, so init runs again and reads the
 * current values. Rendering draws the title and, on page 1, the text box labels; closing saves the
 * config and returns to the parent screen.
 */
package net.fendarix.hologramitems;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

final class HologramConfigScreen extends Screen {
    /**
     * Screen shown again when this one closes.
     */
    private final Screen parent;
    /**
     * Only ever 0 or 1: it starts at 0 and changes only through 1 - page.
     */
    private int page;

    HologramConfigScreen(Screen parent) {
        super(Component.translatable("wans_hologram_items.configuration.title", "Wan's Hologram Items"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Two 200-pixel columns with a 10-pixel gap around the centre: left spans centre-205 to
        // centre-5, right spans centre+5 to centre+205. Rows below sit 24 pixels apart, from 40 to
        // 136.
        int left = this.width / 2 - 205;
        int right = this.width / 2 + 5;
        if (this.page == 0) {
            booleanOption(left, 40, "enabled", HologramItemsConfig.ENABLED);
            booleanOption(right, 40, "through_blocks", HologramItemsConfig.THROUGH_BLOCKS);
            booleanOption(left, 64, "show_details", HologramItemsConfig.SHOW_DETAILS);
            booleanOption(right, 64, "show_container_contents", HologramItemsConfig.SHOW_CONTAINER_CONTENTS);
            booleanOption(left, 88, "show_block_recipe", HologramItemsConfig.SHOW_BLOCK_RECIPE);
            modeOption(right, 88, "name_mode", HologramItemsConfig.NAME_MODE);
            modeOption(left, 112, "details_mode", HologramItemsConfig.DETAILS_MODE);
            modeOption(right, 112, "container_mode", HologramItemsConfig.CONTAINER_MODE);
            modeOption(left, 136, "recipe_mode", HologramItemsConfig.RECIPE_MODE);
            distanceOption(right, 136);
        } else {
            textOption(40, "whitelist", HologramItemsConfig.WHITELIST);
            textOption(88, "blacklist", HologramItemsConfig.BLACKLIST);
            booleanOption(left, 136, "show_despawn_timer", HologramItemsConfig.SHOW_DESPAWN_TIMER);
            booleanOption(right, 136, "show_light_beam", HologramItemsConfig.SHOW_LIGHT_BEAM);
        }

        this.addRenderableWidget(Button.builder(Component.literal(page == 0 ? ">" : "<"), button -> {
            // Maps 0 to 1 and 1 to 0; rebuildWidgets discards the current widgets and runs init
            // again for the other page.
            page = 1 - page;
            this.rebuildWidgets();
        }).bounds(this.width / 2 - 102, this.height - 52, 100, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> this.onClose())
                .bounds(this.width / 2 + 2, this.height - 52, 100, 20).build());
    }

    private void booleanOption(int x, int y, String key, HologramItemsConfig.Value<Boolean> value) {
        CycleButton<Boolean> button = CycleButton.onOffBuilder(value.get()).create(x, y, 200, 20, label(key),
                (widget, selected) -> value.set(selected));
        button.setTooltip(Tooltip.create(tooltip(key)));
        this.addRenderableWidget(button);
    }

    private void modeOption(int x, int y, String key, HologramItemsConfig.Value<HologramItemsConfig.DisplayMode> value) {
        CycleButton<HologramItemsConfig.DisplayMode> button = CycleButton
                .builder(HologramItemsConfig.DisplayMode::getTranslatedName, value.get())
                .withValues(HologramItemsConfig.DisplayMode.values())
                .create(x, y, 200, 20, label(key), (widget, selected) -> value.set(selected));
        button.setTooltip(Tooltip.create(tooltip(key)));
        this.addRenderableWidget(button);
    }

    private void distanceOption(int x, int y) {
        // 0 through 32 inclusive gives 33 choices; 0 is labelled with the render-distance text
        // instead of a number.
        List<Integer> values = IntStream.rangeClosed(0, 32).boxed().toList();
        CycleButton<Integer> button = CycleButton
                .builder(value -> value == 0
                        ? Component.translatable("wans_hologram_items.configuration.distance_render")
                        : Component.literal(value.toString()), HologramItemsConfig.DISTANCE_CHUNKS.get())
                .withValues(values)
                .create(x, y, 200, 20, label("distance_chunks"),
                        (widget, selected) -> HologramItemsConfig.DISTANCE_CHUNKS.set(selected));
        button.setTooltip(Tooltip.create(tooltip("distance_chunks")));
        this.addRenderableWidget(button);
    }

    private void textOption(int y, String key, HologramItemsConfig.Value<List<String>> value) {
        // Placed 14 pixels below y so the label drawn at y in extractRenderState sits above it;
        // the 410-pixel width spans both columns.
        EditBox field = new EditBox(this.font, this.width / 2 - 205, y + 14, 410, 20, label(key));
        // Lifts the box's default 32-character limit, so a long list is neither cut nor lost.
        field.setMaxLength(Integer.MAX_VALUE);
        // Filled before the responder is attached, so loading the stored list does not itself
        // trigger a set.
        field.setValue(String.join(", ", value.get()));
        // Runs on every edit: "a, b,,c " splits into "a", " b", "", "c ", which trimming and
        // dropping empties turn into [a, b, c].
        field.setResponder(text -> value.set(Arrays.stream(text.split(",")).map(String::trim)
                .filter(entry -> !entry.isEmpty()).toList()));
        field.setTooltip(Tooltip.create(tooltip(key)));
        this.addRenderableWidget(field);
    }

    private Component label(String key) {
        return Component.translatable("wans_hologram_items.configuration." + key);
    }

    private Component tooltip(String key) {
        return Component.translatable("wans_hologram_items.configuration." + key + ".tooltip");
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // 0xFFFFFFFF is opaque white in ARGB.
        graphics.centeredText(this.font, this.title, this.width / 2, 15, 0xFFFFFFFF);
        if (page == 1) {
            graphics.text(this.font, label("whitelist"), this.width / 2 - 205, 40, 0xFFFFFFFF);
            graphics.text(this.font, label("blacklist"), this.width / 2 - 205, 88, 0xFFFFFFFF);
        }
    }

    @Override
    public void onClose() {
        // Saves before switching screens, so edits made on either page persist once the screen
        // closes.
        HologramItemsConfig.save();
        Minecraft.getInstance().gui.setScreen(parent);
    }
}
