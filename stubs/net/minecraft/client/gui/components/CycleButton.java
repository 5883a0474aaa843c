// Stand-in for the game's cycling button: a click steps to the next value; it reads "label: value".
package net.minecraft.client.gui.components;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class CycleButton<T> extends AbstractWidget {
	private final Function<T, Component> valueToText;
	private final List<T> values;
	private final OnValueChange<T> onValueChange;
	private T value;

	private CycleButton(int x, int y, int width, int height, Component label, Builder<T> builder, OnValueChange<T> onValueChange) {
		super(x, y, width, height, label);
		this.valueToText = builder.valueToText;
		this.values = builder.values;
		this.value = builder.initial;
		this.onValueChange = onValueChange;
	}

	public static Builder<Boolean> onOffBuilder(boolean initial) {
		return builder((Boolean on) -> Component.literal(on ? "ON" : "OFF"), initial).withValues(true, false);
	}

	public static <T> Builder<T> builder(Function<T, Component> valueToText, T initial) {
		return new Builder<>(valueToText, initial);
	}

	/**
	 * Always steps forward; the game's cycle button steps back while Shift is held.
	 */
	@Override
	public void click() {
		value = values.get((values.indexOf(value) + 1) % values.size());
		onValueChange.onValueChange(this, value);
	}

	@Override
	public Component getMessage() {
		return super.getMessage().copy().append(Component.literal(": ")).append(valueToText.apply(value));
	}

	public interface OnValueChange<T> {
		void onValueChange(CycleButton<T> button, T value);
	}

	public static final class Builder<T> {
		private final Function<T, Component> valueToText;
		private final T initial;
		private List<T> values = List.of();

		private Builder(Function<T, Component> valueToText, T initial) {
			this.valueToText = valueToText;
			this.initial = initial;
		}

		@SafeVarargs
		public final Builder<T> withValues(T... values) {
			return withValues(List.of(values));
		}

		public Builder<T> withValues(Collection<T> values) {
			this.values = List.copyOf(values);
			return this;
		}

		public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
			return new CycleButton<>(x, y, width, height, label, this, onValueChange);
		}
	}
}
