// Stand-in for the game's packed light: full sky light, none inside a solid block.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class LightCoordsUtil {
	public static int getLightCoords(Level level, BlockPos pos) {
		return (level.isSolid(pos) ? 0 : 15) << 20;
	}
}
