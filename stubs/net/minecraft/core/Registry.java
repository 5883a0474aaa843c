// Stand-in for the game's registry: the identifier of each registered value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
	private final Map<T, Identifier> keys = new HashMap<>();

	public T register(Identifier id, T value) {
		keys.put(value, id);
		return value;
	}

	/**
	 * An unregistered value gives null here; the game's item registry gives its default key, air.
	 */
	public Identifier getKey(T value) {
		return keys.get(value);
	}
}
