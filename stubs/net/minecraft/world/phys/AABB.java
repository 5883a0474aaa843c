// Stand-in for the game's axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	private final double[] min;
	private final double[] max;

	/**
	 * Stores corners as given; the game's box sorts each axis, so swapped corners still form a
	 * box.
	 */
	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		min = new double[] {minX, minY, minZ};
		max = new double[] {maxX, maxY, maxZ};
	}

	public AABB inflate(double amount) {
		return new AABB(min[0] - amount, min[1] - amount, min[2] - amount, max[0] + amount, max[1] + amount, max[2] + amount);
	}

	/** Where the segment from..to first meets the box, if it does. */
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		double[] start = {from.x, from.y, from.z}, delta = {to.x - from.x, to.y - from.y, to.z - from.z};
		double enter = 0, exit = 1;
		for (int axis = 0; axis < 3; axis++) {
			if (delta[axis] == 0) {
				if (start[axis] < min[axis] || start[axis] > max[axis]) return Optional.empty();
				continue;
			}
			double near = (min[axis] - start[axis]) / delta[axis], far = (max[axis] - start[axis]) / delta[axis];
			enter = Math.max(enter, Math.min(near, far));
			exit = Math.min(exit, Math.max(near, far));
		}
		return enter <= exit ? Optional.of(from.add(to.subtract(from).scale(enter))) : Optional.empty();
	}

	public Vec3 getCenter() {
		return new Vec3((min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2);
	}

	public double getXsize() {
		return max[0] - min[0];
	}

	public double getYsize() {
		return max[1] - min[1];
	}

	public double getZsize() {
		return max[2] - min[2];
	}
}
