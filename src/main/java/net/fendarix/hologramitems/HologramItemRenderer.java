/*
 * Draws floating labels above dropped item entities during a level-render callback, optionally
 * with the item's tooltip, a durability line, a despawn countdown, a pulsing light beam, a
 * container contents panel and a recipe panel. renderLevel walks the client's renderable entities
 * and moves the pose stack to each item relative to the camera. renderOverlay then uses config
 * settings, id filters, distance and line of sight to choose what to show, and renderHologram
 * stacks the panels upward above the text. A static map shared across frames keeps an item's label
 * visible for a few ticks after its last clear sight line, so brief occlusion does not flicker.
 */
package net.fendarix.hologramitems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Renders item-entity holograms from a level-render callback. */
final class HologramItemRenderer {
	/**
	 * World units per font pixel: at 0.025 a 10-pixel line is 0.25 blocks tall.
	 */
	private static final float TEXT_SCALE = 0.025F;
	private static final int LINE_HEIGHT = 10;
	private static final int SLOT_SIZE = 18;
	/**
	 * Container textures are drawn at half the size of text pixels, so a 176-pixel-wide panel
	 * spans 88 font pixels.
	 */
	private static final float GUI_SCALE = 0.5F;
	/**
	 * At 20 ticks per second, six ticks keep a hidden label visible for 0.3 seconds.
	 */
	private static final int VISIBILITY_GRACE_TICKS = 6;
	/**
	 * ARGB colours for the tooltip fill and for the top and bottom ends of its border gradient.
	 */
	private static final int TOOLTIP_BACKGROUND = 0xf0100010;
	private static final int TOOLTIP_BORDER_TOP = 0x505000ff;
	private static final int TOOLTIP_BORDER_BOTTOM = 0x5028007f;
	/**
	 * Only the top-left region of each texture is sampled; blit maps the pixel size it is given
	 * against a 256-pixel sheet.
	 */
	private static final Identifier GENERIC_CONTAINER = Identifier.withDefaultNamespace("textures/gui/container/generic_54.png");
	private static final Identifier SHULKER_CONTAINER = Identifier.withDefaultNamespace("textures/gui/container/shulker_box.png");
	private static final Identifier CRAFTING_TABLE = Identifier.withDefaultNamespace("textures/gui/container/crafting_table.png");
	private static final Identifier FURNACE = Identifier.withDefaultNamespace("textures/gui/container/furnace.png");
	private static final Identifier BLAST_FURNACE = Identifier.withDefaultNamespace("textures/gui/container/blast_furnace.png");
	private static final Identifier SMOKER = Identifier.withDefaultNamespace("textures/gui/container/smoker.png");
	private static final Identifier STONECUTTER = Identifier.withDefaultNamespace("textures/gui/container/stonecutter.png");
	private static final Identifier SMITHING = Identifier.withDefaultNamespace("textures/gui/container/smithing.png");
	/**
	 * Maps entity id to the game time until which a hologram counts as visible. Each frame drops
	 * the entries whose grace period has lapsed or that lie further ahead than one grace period.
	 */
	private static final Map<Integer, Long> VISIBLE_UNTIL = new HashMap<>();

	/**
	 * Each item gets its own push and pop on the shared pose stack, so one item's translation
	 * never carries over to the next.
	 */
	static void renderLevel(LevelRenderContext context) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.level == null || context.poseStack() == null || context.submitNodeCollector() == null) return;
		// Purges removed items and deadlines left from a world whose game time ran further.
		long now = minecraft.level.getGameTime();
		// With now = 100, an entry of 106 is kept, while 107 and 99 are dropped. isHologramVisible
		// only ever writes now + 6.
		VISIBLE_UNTIL.values().removeIf(until -> until < now || until > now + VISIBILITY_GRACE_TICKS);

		// The partial tick interpolates item positions and the beam animation between game ticks.
		float partial = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(false);
		Vec3 camera = minecraft.gameRenderer.mainCamera().position();
		PoseStack pose = context.poseStack();
		for (Entity candidate : minecraft.level.entitiesForRendering()) {
			if (!(candidate instanceof ItemEntity item)) continue;
			// Offsets are taken from the camera position, so the translation places the item
			// correctly in the camera-relative pose.
			Vec3 offset = item.getPosition(partial).subtract(camera);
			pose.pushPose();
			pose.translate(offset.x, offset.y, offset.z);
			// Light is sampled at the item's block and reused for label text and tooltip
			// backgrounds.
			renderOverlay(item, partial, pose, context.submitNodeCollector(), LightCoordsUtil.getLightCoords(minecraft.level, item.blockPosition()));
			pose.popPose();
		}
	}

	/**
	 * The cheap config and filter checks run first. The distance test comes before
	 * isHologramVisible, so items out of range never cost a raycast.
	 */
	private static void renderOverlay(ItemEntity entity, float partial, PoseStack pose, SubmitNodeCollector nodes, int light) {
		ItemStack stack = entity.getItem();
		if (!HologramItemsConfig.ENABLED.get() || entity.isInvisible() || stack.isEmpty() || !passesFilters(stack)
			|| !isInsideConfiguredDistance(entity) || !isHologramVisible(entity)) return;

		boolean looking = isLookingAt(entity, partial);
		boolean showName = modeVisible(HologramItemsConfig.NAME_MODE.get(), looking);
		ItemPreviews.InventoryPreview inventory = HologramItemsConfig.SHOW_CONTAINER_CONTENTS.get() && modeVisible(HologramItemsConfig.CONTAINER_MODE.get(), looking) ? ItemPreviews.inventory(stack) : null;
		ItemPreviews.RecipePreview recipe = HologramItemsConfig.SHOW_BLOCK_RECIPE.get() && modeVisible(HologramItemsConfig.RECIPE_MODE.get(), looking)
			&& entity.level() instanceof ClientLevel clientLevel ? ItemPreviews.recipe(stack, clientLevel) : null;
		// The full tooltip is dropped whenever a container panel is shown, and the label falls
		// back to the name only.
		boolean details = HologramItemsConfig.SHOW_DETAILS.get() && modeVisible(HologramItemsConfig.DETAILS_MODE.get(), looking) && inventory == null;
		// Detail mode takes the game's tooltip, whose first line is the name. Otherwise the list
		// holds the hover name or nothing.
		List<Component> lines = details
			? new ArrayList<>(Screen.getTooltipFromItem(Minecraft.getInstance(), stack))
			: new ArrayList<>(showName ? List.of(stack.getHoverName()) : List.of());
		if (!lines.isEmpty()) applyCount(lines, stack);
		if (details && stack.isDamageableItem()) {
			lines.add(Component.translatable("wans_hologram_items.tooltip.durability",
				stack.getMaxDamage() - stack.getDamageValue(), stack.getMaxDamage()).withStyle(ChatFormatting.GRAY));
		}
		// An item whose age is negative gets no countdown.
		if (HologramItemsConfig.SHOW_DESPAWN_TIMER.get() && (details || showName) && entity.getAge() >= 0) lines.add(despawnTimer(entity));
		// The beam is drawn before the empty check, so an item that passed the filters shows a
		// beam even with no label or panel.
		if (HologramItemsConfig.SHOW_LIGHT_BEAM.get()) renderLightBeam(entity, partial, pose, nodes);
		if (lines.isEmpty() && inventory == null && recipe == null) return;
		renderHologram(entity, lines, details, inventory, recipe, pose, nodes, light);
	}

	/**
	 * An empty whitelist admits every id. A blacklist match rejects the item even if the whitelist
	 * also matches it.
	 */
	private static boolean passesFilters(ItemStack stack) {
		String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().toLowerCase(Locale.ROOT);
		List<? extends String> whitelist = HologramItemsConfig.WHITELIST.get();
		return (whitelist.isEmpty() || whitelist.stream().anyMatch(pattern -> matches(pattern, id)))
			&& HologramItemsConfig.BLACKLIST.get().stream().noneMatch(pattern -> matches(pattern, id));
	}

	/**
	 * Only exact ids and a trailing namespace wildcard are matched. For example, " Minecraft:* "
	 * becomes "minecraft:*", whose prefix "minecraft:" matches "minecraft:diamond".
	 */
	private static boolean matches(String pattern, String id) {
		String normalized = pattern.trim().toLowerCase(Locale.ROOT);
		return normalized.equals(id) || (normalized.endsWith(":*") && id.startsWith(normalized.substring(0, normalized.length() - 1)));
	}

	/**
	 * A setting of 0 falls back to the effective render distance. For 4 chunks the range is 64
	 * blocks, and the squared distance is compared with 4096, which avoids a square root.
	 */
	private static boolean isInsideConfiguredDistance(ItemEntity entity) {
		int chunks = HologramItemsConfig.DISTANCE_CHUNKS.get();
		if (chunks == 0) chunks = Minecraft.getInstance().options.getEffectiveRenderDistance();
		double range = chunks * 16.0D;
		return entity.distanceToSqr(Minecraft.getInstance().gameRenderer.mainCamera().position()) <= range * range;
	}

	/**
	 * Casts a ray from the camera position along the camera entity's view for the same range as
	 * the distance check. The ray meets the item's box grown by 0.35 blocks on every side, and
	 * blocks in between are not tested.
	 */
	private static boolean isLookingAt(ItemEntity entity, float partial) {
		Entity camera = Minecraft.getInstance().getCameraEntity();
		if (camera == null) return false;
		Vec3 start = Minecraft.getInstance().gameRenderer.mainCamera().position();
		int chunks = HologramItemsConfig.DISTANCE_CHUNKS.get();
		double range = (chunks == 0 ? Minecraft.getInstance().options.getEffectiveRenderDistance() : chunks) * 16.0D;
		Vec3 end = start.add(camera.getViewVector(partial).scale(range));
		return entity.getBoundingBox().inflate(0.35D).clip(start, end).isPresent();
	}

	private static boolean modeVisible(HologramItemsConfig.DisplayMode mode, boolean looking) {
		return switch (mode) {
			case ALWAYS -> true;
			case LOOK_AT -> looking;
			case HOLD_KEY -> WansHologramItemsClient.displayKeyDown();
		};
	}

	private static Component despawnTimer(ItemEntity entity) {
		// Items despawn at age 6000 ticks. At age 5000, 1000 ticks remain, which is 50 seconds,
		// shown as "0:50" in gray. Integer division turns the last 19 ticks into "0:00".
		int seconds = Math.max(0, 6000 - entity.getAge()) / 20;
		return Component.translatable("wans_hologram_items.tooltip.despawn", String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60))
			.withStyle(seconds <= 30 ? ChatFormatting.RED : ChatFormatting.GRAY);
	}

	/**
	 * Eight vertical fins at 45-degree steps run from the beam's axis out to its rim and are 2.5
	 * blocks tall. The width swings between 0.08 and 0.12. The axis alpha pulses between 145 and
	 * 235, and the magenta rim has zero alpha, so each fin fades out toward its edge.
	 */
	private static void renderLightBeam(ItemEntity entity, float partial, PoseStack pose, SubmitNodeCollector nodes) {
		float age = entity.tickCount + partial;
		float height = 2.5F;
		float width = 0.08F + 0.02F * (1.0F + (float) Math.sin(age * 0.18F));
		int softWhite = ((int) (190.0D + 45.0D * Math.sin(age * 0.12F))) << 24 | 0x00ffffff;
		int magenta = 0x00ff00ff;
		pose.pushPose();
		// Lifts the beam's base 0.1 blocks above the item position.
		pose.translate(0.0F, 0.10F, 0.0F);
		nodes.submitCustomGeometry(pose, RenderTypes.dragonRays(), (poseState, vertices) -> {
			for (int face = 0; face < 8; face++) {
				double angle = Math.PI * face / 4.0D;
				float x = (float) Math.cos(angle) * width, z = (float) Math.sin(angle) * width;
				vertices.addVertex(poseState, 0.0F, 0.0F, 0.0F).setColor(softWhite);
				vertices.addVertex(poseState, x, 0.0F, z).setColor(magenta);
				vertices.addVertex(poseState, x, height, z).setColor(magenta);
				vertices.addVertex(poseState, 0.0F, 0.0F, 0.0F).setColor(softWhite);
				vertices.addVertex(poseState, x, height, z).setColor(magenta);
				vertices.addVertex(poseState, 0.0F, height, 0.0F).setColor(softWhite);
			}
		});
		pose.popPose();
	}

	/**
	 * Traces seven rays to the box centre and to points 80% of the way from the centre to each
	 * face, using visual block shapes and ignoring fluids. The first ray that reaches its target
	 * unblocked marks the item visible and refreshes its deadline.
	 */
	private static boolean isHologramVisible(ItemEntity entity) {
		if (HologramItemsConfig.THROUGH_BLOCKS.get()) return true;
		long now = entity.level().getGameTime();
		Vec3 start = Minecraft.getInstance().gameRenderer.mainCamera().position();
		AABB box = entity.getBoundingBox();
		Vec3 center = box.getCenter();
		double dx = box.getXsize() * 0.4D, dy = box.getYsize() * 0.4D, dz = box.getZsize() * 0.4D;
		Vec3[] targets = {center, center.add(dx, 0, 0), center.add(-dx, 0, 0), center.add(0, dy, 0), center.add(0, -dy, 0), center.add(0, 0, dz), center.add(0, 0, -dz)};
		for (Vec3 target : targets) {
			HitResult result = entity.level().clip(new ClipContext(start, target, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, entity));
			if (result.getType() == HitResult.Type.MISS) {
				VISIBLE_UNTIL.put(entity.getId(), now + VISIBILITY_GRACE_TICKS);
				return true;
			}
		}
		// No clear ray this frame: the label stays visible while the last recorded deadline has
		// not passed. Expired entries are dropped by renderLevel each frame.
		Long until = VISIBLE_UNTIL.get(entity.getId());
		return until != null && until >= now;
	}

	/**
	 * Works on a copy, so the tooltip or hover-name component is not changed. The " xN" suffix is
	 * added only for counts above one.
	 */
	private static void applyCount(List<Component> lines, ItemStack stack) {
		Component name = lines.isEmpty() ? stack.getHoverName() : lines.getFirst();
		MutableComponent decorated = name.copy();
		if (stack.getCount() > 1) decorated.append(Component.literal(" x" + stack.getCount()).withStyle(ChatFormatting.WHITE));
		if (lines.isEmpty()) lines.add(decorated); else lines.set(0, decorated);
	}

	/**
	 * The text block's bottom edge sits 0.65 blocks above the top of the item's box. The camera
	 * rotation makes the label face the viewer, and the negative Y scale turns the font's downward
	 * Y into upward world space. Panels stack upward from 6 pixels above the text. For 3 plain
	 * lines and a 3-row chest, topY is -30, the inventory starts at -71.5 and the recipe at -119.
	 */
	private static void renderHologram(ItemEntity entity, List<Component> lines, boolean details, ItemPreviews.InventoryPreview inventory,
									   ItemPreviews.RecipePreview recipe, PoseStack pose, SubmitNodeCollector nodes, int light) {
		Font font = Minecraft.getInstance().font;
		List<FormattedCharSequence> visualLines = lines.stream().map(Component::getVisualOrderText).toList();
		int width = visualLines.stream().mapToInt(font::width).max().orElse(0);
		// Detail mode uses tooltipHeight to match the spacing that renderTooltip uses.
		int height = details ? tooltipHeight(visualLines.size()) : visualLines.size() * LINE_HEIGHT;
		float left = -width / 2.0F, topY = -height;
		pose.pushPose();
		pose.translate(0.0D, entity.getBbHeight() + 0.65D, 0.0D);
		pose.mulPose(Minecraft.getInstance().gameRenderer.mainCamera().rotation());
		pose.scale(TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
		float offset = topY - 6.0F;
		if (inventory != null) {
			int panelHeight = inventory.shulker() ? 76 : 17 + inventory.rows() * SLOT_SIZE;
			offset -= panelHeight * GUI_SCALE;
			renderInventory(inventory, offset, pose, nodes, entity);
			offset -= 6.0F;
		}
		if (recipe != null) {
			offset -= 83.0F * GUI_SCALE;
			renderRecipe(recipe, offset, pose, nodes, entity);
		}
		if (details) {
			renderTooltip(visualLines, Math.round(left), Math.round(topY), pose, nodes, light);
		} else {
			// The opacity fraction becomes the alpha byte of a black background. For 0.25, 63.75
			// rounds to 64.
			int background = Math.round(Minecraft.getInstance().options.getBackgroundOpacity(0.25F) * 255.0F) << 24;
			for (int index = 0; index < visualLines.size(); index++) {
				// Order 1 draws text after the backgrounds and textures submitted at order -1.
				nodes.order(1).submitText(pose, left, topY + index * LINE_HEIGHT, visualLines.get(index), false, Font.DisplayMode.SEE_THROUGH, light, -1, background, 0);
			}
		}
		pose.popPose();
	}

	/**
	 * Slots fill row-major from (left + 8, 18). With 9 columns, index 10 lands in column 1 of row
	 * 1, at x = left + 26 and y = 36. Shulker panels are a fixed 76 pixels tall; other panels are
	 * 17 pixels plus 18 per row.
	 */
	private static void renderInventory(ItemPreviews.InventoryPreview preview, float originY, PoseStack pose, SubmitNodeCollector nodes, ItemEntity entity) {
		int width = 176;
		int left = -width / 2;
		int height = preview.shulker() ? 76 : 17 + preview.rows() * SLOT_SIZE;
		pose.pushPose();
		pose.translate(0.0F, originY, 0.0F);
		pose.scale(GUI_SCALE, GUI_SCALE, 1.0F);
		blit(pose, nodes, preview.shulker() ? SHULKER_CONTAINER : GENERIC_CONTAINER, left, 0, width, height);
		for (int index = 0; index < preview.items().size(); index++) {
			int x = left + 8 + (index % preview.columns()) * SLOT_SIZE;
			int y = 18 + (index / preview.columns()) * SLOT_SIZE;
			renderGuiItem(pose, nodes, entity, preview.items().get(index), x, y, index);
		}
		pose.popPose();
	}

	/**
	 * Both switches cover every recipe kind, and the slot offsets follow each texture's layout.
	 * Seeds from 100 upward keep these items apart from the inventory's seeds.
	 */
	private static void renderRecipe(ItemPreviews.RecipePreview preview, float originY, PoseStack pose, SubmitNodeCollector nodes, ItemEntity entity) {
		int left = -176 / 2;
		pose.pushPose();
		pose.translate(0.0F, originY, 0.0F);
		pose.scale(GUI_SCALE, GUI_SCALE, 1.0F);
		Identifier texture = switch (preview.kind()) {
			case CRAFTING -> CRAFTING_TABLE;
			case FURNACE -> FURNACE;
			case BLAST_FURNACE -> BLAST_FURNACE;
			case SMOKER -> SMOKER;
			case STONECUTTER -> STONECUTTER;
			case SMITHING -> SMITHING;
		};
		blit(pose, nodes, texture, left, 0, 176, 83);
		switch (preview.kind()) {
			case CRAFTING -> {
				for (int index = 0; index < preview.ingredients().size(); index++) {
					renderGuiItem(pose, nodes, entity, preview.ingredients().get(index), left + 30 + (index % 3) * SLOT_SIZE, 17 + (index / 3) * SLOT_SIZE, 100 + index);
				}
				renderGuiItem(pose, nodes, entity, preview.result(), left + 124, 35, 109);
			}
			case FURNACE, BLAST_FURNACE, SMOKER -> {
				// getFirst throws on an empty list, so these kinds need at least one ingredient.
				renderGuiItem(pose, nodes, entity, preview.ingredients().getFirst(), left + 56, 17, 100);
				renderGuiItem(pose, nodes, entity, preview.result(), left + 116, 35, 101);
			}
			case STONECUTTER -> {
				renderGuiItem(pose, nodes, entity, preview.ingredients().getFirst(), left + 20, 33, 100);
				renderGuiItem(pose, nodes, entity, preview.result(), left + 143, 33, 101);
			}
			case SMITHING -> {
				for (int index = 0; index < preview.ingredients().size(); index++) {
					renderGuiItem(pose, nodes, entity, preview.ingredients().get(index), left + 8 + index * SLOT_SIZE, 48, 100 + index);
				}
				renderGuiItem(pose, nodes, entity, preview.result(), left + 98, 48, 103);
			}
		}
		// The page label is right-aligned to x = left + 168 and only shown when there is more than
		// one page, for example "2/3".
		if (preview.pageCount() > 1) {
			String page = preview.page() + "/" + preview.pageCount();
			nodes.order(1).submitText(pose, left + 168 - Minecraft.getInstance().font.width(page), 5.0F,
				FormattedCharSequence.forward(page, Style.EMPTY), false, Font.DisplayMode.SEE_THROUGH, 15728880, 0xff404040, 0, 0);
		}
		pose.popPose();
	}

	/**
	 * An empty stack draws nothing. A fresh render state is resolved in the GUI display context
	 * for each call.
	 */
	private static void renderGuiItem(PoseStack pose, SubmitNodeCollector nodes, ItemEntity entity, ItemStack stack, int x, int y, int seed) {
		if (stack.isEmpty()) return;
		ItemStackRenderState renderState = new ItemStackRenderState();
		Minecraft.getInstance().getItemModelResolver().updateForTopItem(renderState, stack, ItemDisplayContext.GUI, entity.level(), null, seed);
		pose.pushPose();
		// Centres the unit-sized model in its 16-pixel slot. The negative Y scale undoes the
		// label's flip for the upward-facing model, and the depth offset keeps the item above its
		// panel.
		pose.translate(x + 8.0F, y + 8.0F, 1.0F);
		pose.scale(16.0F, -16.0F, 0.5F);
		renderState.submit(pose, nodes, 15728880, OverlayTexture.NO_OVERLAY, 0);
		pose.popPose();
		if (stack.getCount() > 1) {
			String count = Integer.toString(stack.getCount());
			pose.pushPose();
			// The count text sits at depth 2, above the item model at depth 1. It is right-aligned
			// to x + 17 and drawn with a shadow.
			pose.translate(0.0F, 0.0F, 2.0F);
			nodes.order(1).submitText(pose, x + 17 - Minecraft.getInstance().font.width(count), y + 9,
				FormattedCharSequence.forward(count, Style.EMPTY), true, Font.DisplayMode.SEE_THROUGH, 15728880, 0xffffffff, 0, 0);
			pose.popPose();
		}
	}

	/**
	 * UVs assume a 256-pixel texture sheet. A 176 by 83 panel samples u up to 0.6875 and v up to
	 * about 0.324.
	 */
	private static void blit(PoseStack pose, SubmitNodeCollector nodes, Identifier texture, int x, int y, int width, int height) {
		float right = x + width, bottom = y + height;
		float u = width / 256.0F, v = height / 256.0F;
		nodes.order(-1).submitCustomGeometry(pose, RenderTypes.text(texture), (poseState, vertices) -> {
			vertices.addVertex(poseState, x, bottom, 0.0F).setColor(0xffffffff).setUv(0.0F, v).setLight(15728880);
			vertices.addVertex(poseState, right, bottom, 0.0F).setColor(0xffffffff).setUv(u, v).setLight(15728880);
			vertices.addVertex(poseState, right, y, 0.0F).setColor(0xffffffff).setUv(u, 0.0F).setLight(15728880);
			vertices.addVertex(poseState, x, y, 0.0F).setColor(0xffffffff).setUv(0.0F, 0.0F).setLight(15728880);
		});
	}

	/**
	 * Each line advances 10 pixels, and the first line adds 2 more to set the name apart from the
	 * lines below it.
	 */
	private static void renderTooltip(List<FormattedCharSequence> lines, int left, int top, PoseStack pose, SubmitNodeCollector nodes, int light) {
		int width = lines.stream().mapToInt(Minecraft.getInstance().font::width).max().orElse(0);
		renderTooltipBackground(left, top, width, tooltipHeight(lines.size()), pose, nodes, light);
		int y = top;
		for (int index = 0; index < lines.size(); index++) {
			nodes.order(1).submitText(pose, left, y, lines.get(index), true, Font.DisplayMode.SEE_THROUGH, light, -1, 0, 0);
			y += LINE_HEIGHT + (index == 0 ? 2 : 0);
		}
	}

	/**
	 * Pads the text by 3 pixels on each side. Four 1-pixel strips around the fill leave the
	 * corners open. The inset border lines fade from the top colour to the bottom colour down the
	 * sides, because each quad's first and last vertices take the top colour.
	 */
	private static void renderTooltipBackground(int left, int top, int width, int height, PoseStack pose, SubmitNodeCollector nodes, int light) {
		int x = left - 3, y = top - 3, w = width + 6, h = height + 6;
		int[][] quads = {
			{x, y - 1, x + w, y, TOOLTIP_BACKGROUND, TOOLTIP_BACKGROUND},
			{x, y + h, x + w, y + h + 1, TOOLTIP_BACKGROUND, TOOLTIP_BACKGROUND},
			{x, y, x + w, y + h, TOOLTIP_BACKGROUND, TOOLTIP_BACKGROUND},
			{x - 1, y, x, y + h, TOOLTIP_BACKGROUND, TOOLTIP_BACKGROUND},
			{x + w, y, x + w + 1, y + h, TOOLTIP_BACKGROUND, TOOLTIP_BACKGROUND},
			{x, y, x + w, y + 1, TOOLTIP_BORDER_TOP, TOOLTIP_BORDER_TOP},
			{x, y + h - 1, x + w, y + h, TOOLTIP_BORDER_BOTTOM, TOOLTIP_BORDER_BOTTOM},
			{x, y + 1, x + 1, y + h - 1, TOOLTIP_BORDER_TOP, TOOLTIP_BORDER_BOTTOM},
			{x + w - 1, y + 1, x + w, y + h - 1, TOOLTIP_BORDER_TOP, TOOLTIP_BORDER_BOTTOM}
		};
		nodes.order(-1).submitCustomGeometry(pose, RenderTypes.textBackgroundSeeThrough(), (poseState, vertices) -> {
			for (int[] quad : quads) {
				int topColor = quad[4], bottomColor = quad[5];
				vertices.addVertex(poseState, quad[0], quad[1], 0.01F).setColor(topColor).setLight(light);
				vertices.addVertex(poseState, quad[0], quad[3], 0.01F).setColor(bottomColor).setLight(light);
				vertices.addVertex(poseState, quad[2], quad[3], 0.01F).setColor(bottomColor).setLight(light);
				vertices.addVertex(poseState, quad[2], quad[1], 0.01F).setColor(topColor).setLight(light);
			}
		});
	}

	/**
	 * n lines need 12 pixels for the first, 10 for each middle line and 8 for the last, so the
	 * total is 10n, for example 30 for three lines. A single line needs only its 8-pixel glyph
	 * height.
	 */
	private static int tooltipHeight(int lines) {
		return lines <= 1 ? 8 : lines * LINE_HEIGHT;
	}

	private HologramItemRenderer() {
	}
}
