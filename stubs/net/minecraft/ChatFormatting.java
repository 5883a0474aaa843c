// Stand-in for the game's chat formatting codes.
package net.minecraft;

/**
 * Only three of the game's many formatting codes exist here.
 */
public enum ChatFormatting {
	GRAY,
	WHITE,
	RED
}
