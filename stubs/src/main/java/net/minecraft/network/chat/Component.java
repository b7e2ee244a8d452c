// Stand-in for the game's text components, translated by the mods' en_us.json.
package net.minecraft.network.chat;

import net.fabricmc.loader.Agent;
import net.minecraft.ChatFormatting;

public record Component(String getString, int getColor) {
	public static Component translatable(String key, Object... args) { return literal(String.format(Agent.LANG.getOrDefault(key, key), args)); }
	public static Component translatableWithFallback(String key, String fallback) { return literal(Agent.LANG.getOrDefault(key, fallback)); }
	public static Component literal(String text) { return new Component(text, 0xFFFFFF); }
	public static Component empty() { return literal(""); }
	public Component copy() { return this; }
	/**
	 * Appending keeps only this component's colour, whereas the game keeps each sibling's own
	 * style.
	 */
	public Component append(Component sibling) { return append(sibling.getString); }
	public Component append(String sibling) { return new Component(getString + sibling, getColor); }
	public Component withStyle(ChatFormatting style) { return new Component(getString, style.rgb); }
	public String toString() { return getString; }
}
