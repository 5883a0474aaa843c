// Stand-in for the game's level: its time and the solid full blocks it holds.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class Level {
	private final Set<BlockPos> solidBlocks = new HashSet<>();
	protected long gameTime;

	public long getGameTime() {
		return gameTime;
	}

	public void placeBlock(BlockPos pos) {
		solidBlocks.add(pos);
	}

	public boolean isSolid(BlockPos pos) {
		return solidBlocks.contains(pos);
	}

	/** A block hit where the segment meets a solid block's box, else a miss. */
	public HitResult clip(ClipContext context) {
		for (BlockPos pos : solidBlocks) {
			// Gives the first block hit found, with no position, not the nearest.
			if (new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).clip(context.from(), context.to()).isPresent()) return new HitResult(HitResult.Type.BLOCK);
		}
		return new HitResult(HitResult.Type.MISS);
	}
}
