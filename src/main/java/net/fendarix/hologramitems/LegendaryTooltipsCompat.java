/*
 * Bridges tooltip colouring and frame drawing to the Legendary Tooltips mod through reflection, so
 * the mod is only needed at runtime if present. On first use, state() checks that the mod is
 * loaded and looks up its two hook methods plus the four colour accessors on the colour hook's
 * return type, caching them in a State. colors() and renderFrame() share that cache and fall back
 * to doing nothing or returning the given colours when it is null. Any exception in lookup or in a
 * later call sets a sticky failure flag that disables the bridge for the rest of the session.
 */
package net.fendarix.hologramitems;

import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

final class LegendaryTooltipsCompat {
    /**
     * Cached hooks; stays null when the mod is absent or lookup failed.
     */
    private static State state;
    private static boolean isInitialized;
    /**
     * Once set it is never cleared, so one bad call turns the integration off for good.
     */
    private static boolean isFailed;

    private LegendaryTooltipsCompat() {
    }

    static TooltipColors colors(
        class_1799 stack,
        class_332 drawContext,
        int x,
        int y,
        class_327 font,
        TooltipColors fallbackColors,
        List<class_5684> components,
        int index
    ) {
        State loadedState = state();
        if (loadedState == null) return fallbackColors;
        try {
            // The fallback colours go in as the hook's starting values, so an unchanged event
            // yields the same colours back.
            Object colorEvent = loadedState.color.invoke(
                null, stack, drawContext, x, y, font,
                fallbackColors.backgroundStart(), fallbackColors.backgroundEnd(),
                fallbackColors.borderStart(), fallbackColors.borderEnd(),
                components, false, index
            );
            // A null accessor result throws on unboxing, which the catch below turns into the
            // fallback.
            return new TooltipColors(
                (Integer) loadedState.backgroundStart.invoke(colorEvent),
                (Integer) loadedState.backgroundEnd.invoke(colorEvent),
                (Integer) loadedState.borderStart.invoke(colorEvent),
                (Integer) loadedState.borderEnd.invoke(colorEvent)
            );
        } catch (ReflectiveOperationException | RuntimeException ex) {
            isFailed = true;
            return fallbackColors;
        }
    }

    static void renderFrame(
        class_1799 stack,
        class_332 drawContext,
        int x,
        int y,
        class_327 font,
        int width,
        int height,
        List<class_5684> components,
        int index
    ) {
        State loadedState = state();
        if (loadedState == null) return;
        try {
            drawContext.method_51452();
            // Depth writes and the depth function are changed only around the hook call; the
            // finally block restores them even if the hook throws.
            RenderSystem.depthMask(false);
            RenderSystem.depthFunc(519);
            try {
                loadedState.post.invoke(null, stack, drawContext, x, y, font, width, height, components, false, index);
            } finally {
                RenderSystem.depthFunc(515);
                RenderSystem.depthMask(true);
            }
        } catch (ReflectiveOperationException | RuntimeException ex) {
            isFailed = true;
        }
    }

    // Resolves the Legendary Tooltips hooks once; any reflection failure disables the integration.
    private static State state() {
        if (isFailed) return null;
        if (isInitialized) return state;
        // Set before the mod check so that an absent mod is detected once and later calls return
        // the null state at once.
        isInitialized = true;
        if (!FabricLoader.getInstance().isModLoaded("legendarytooltips")) return null;
        try {
            Class<?> root = Class.forName("com.anthonyhilyard.legendarytooltips.LegendaryTooltips");
            // Matched by name and parameter count only, so the argument types in the calls below
            // must line up with whatever overload is found.
            Method color = findMethod(root, "onTooltipColorEvent", 12);
            Method post = findMethod(root, "onPostTooltipEvent", 10);
            Class<?> result = color.getReturnType();
            state = new State(
                color,
                post,
                result.getMethod("backgroundStart"),
                result.getMethod("backgroundEnd"),
                result.getMethod("borderStart"),
                result.getMethod("borderEnd")
            );
            return state;
        } catch (ReflectiveOperationException | RuntimeException ex) {
            isFailed = true;
            return null;
        }
    }

    /**
     * Returns the first public method, inherited ones included, with that name and count, in
     * getMethods order.
     */
    private static Method findMethod(Class<?> type, String name, int parameterCount) throws NoSuchMethodException {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == parameterCount) return method;
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    /**
     * Two gradient pairs, background and border, each a start and end colour as plain ints.
     */
    record TooltipColors(int backgroundStart, int backgroundEnd, int borderStart, int borderEnd) {
    }

    private record State(
        Method color,
        Method post,
        Method backgroundStart,
        Method backgroundEnd,
        Method borderStart,
        Method borderEnd
    ) {
    }
}
