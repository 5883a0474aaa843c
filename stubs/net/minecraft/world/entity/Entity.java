// Stand-in for the game's entity: a box standing at a position, turned by yaw and pitch in degrees.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private static int nextId;
	private final int id = nextId++;
	private final Level level;
	private final float width;
	private final float height;
	private Vec3 position = new Vec3(0, 0, 0);
	private float yRot;
	private float xRot;
	private boolean invisible;
	public int tickCount;

	public Entity(Level level, float width, float height) {
		this.level = level;
		this.width = width;
		this.height = height;
	}

	/**
	 * Only the tick count advances, whereas the game's entity tick also runs its base per-tick
	 * updates.
	 */
	public void tick() {
		tickCount++;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void setRot(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean isInvisible() {
		return invisible;
	}

	/** Entities of the stand-in do not move between ticks. */
	public Vec3 getPosition(float partialTick) {
		return position;
	}

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
	}

	public Level level() {
		return level;
	}

	public AABB getBoundingBox() {
		return new AABB(position.x - width / 2, position.y, position.z - width / 2, position.x + width / 2, position.y + height, position.z + width / 2);
	}

	public double distanceToSqr(Vec3 point) {
		Vec3 delta = point.subtract(position);
		return delta.x * delta.x + delta.y * delta.y + delta.z * delta.z;
	}

	/** Yaw 0 looks along +z, yaw 90 along -x; pitch 90 looks straight down. */
	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public int getId() {
		return id;
	}

	public float getBbHeight() {
		return height;
	}
}
