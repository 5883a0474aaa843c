// Stand-in for the game's text component: a literal or a translation, with appended siblings.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
	private static Map<String, String> language;
	private final String text;
	/** Null for a literal; the arguments of a translation otherwise. */
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		style = new Style(format);
		return this;
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, args);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(args == null ? text : translate());
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	private String translate() {
		String pattern = language().get(text);
		if (pattern == null) return text;
		// Arguments are placed with Java's String.format, so a pattern that does not fit its
		// arguments throws here, whereas the game's own formatting does not throw.
		return String.format(Locale.ROOT, pattern, Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			for (String mod : FabricLoader.getInstance().getModIds()) {
				// Only en_us files are read, whatever language is selected, whereas the game lays
				// the chosen language over en_us.
				try (InputStream stream = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + mod + "/lang/en_us.json")) {
					if (stream != null) language.putAll(new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
				} catch (Exception exception) {
					throw new IllegalStateException("Unreadable lang file of " + mod, exception);
				}
			}
		}
		return language;
	}
}
