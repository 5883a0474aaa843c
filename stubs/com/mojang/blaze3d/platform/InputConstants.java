// Stand-in for the game's input constants (GLFW key codes).
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public static final int KEY_TAB = 258;
	public static final int KEY_H = 72;
	public static final int KEY_LEFT = 263;
	public static final int KEY_RIGHT = 262;

	public enum Type {
		KEYSYM
	}
}
