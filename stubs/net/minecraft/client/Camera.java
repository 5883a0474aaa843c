// Stand-in for the game's camera: at the camera entity's eyes, turned as it looks.
package net.minecraft.client;

import org.joml.Quaternionf;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class Camera {
	private Vec3 position = new Vec3(0, 0, 0);
	private final Quaternionf rotation = new Quaternionf();

	void setup(Entity entity, float partialTick) {
		position = entity.getPosition(partialTick).add(0, entity.getBbHeight() * 0.9, 0);
		rotation.rotationYXZ((float) Math.toRadians(180 - entity.getYRot()), (float) Math.toRadians(-entity.getXRot()), 0);
	}

	public Vec3 position() {
		return position;
	}

	public Quaternionf rotation() {
		return rotation;
	}
}
