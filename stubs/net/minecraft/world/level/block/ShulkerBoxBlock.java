// Stand-in for the game's shulker box block.
package net.minecraft.world.level.block;

public class ShulkerBoxBlock extends Block {
}
