// Stand-in for the game's item: its durability, 0 when it takes no damage.
package net.minecraft.world.item;

public class Item {
	final int maxDamage;

	public Item(int maxDamage) {
		this.maxDamage = maxDamage;
	}
}
