// Stand-in for the game's dropped item: a stack that ages one a tick.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;
	private int age;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(level, 0.25F, 0.25F);
		setPos(x, y, z);
		this.stack = stack;
	}

	@Override
	public void tick() {
		super.tick();
		// Unlike the game's dropped item, this one never moves or despawns.
		age++;
	}

	public ItemStack getItem() {
		return stack;
	}

	public int getAge() {
		return age;
	}
}
