// Stand-in for the game's registries (one here).
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;

public final class Registries {
	public static final String ENCHANTMENT = "minecraft:enchantment";
	/**
	 * Holds only Efficiency, unlike the game's full enchantment registry.
	 */
	public static final Lookup ENCHANTMENTS = new Lookup(Map.of(Enchantments.EFFICIENCY, new Holder<>(new Enchantment())));

	public record Lookup(Map<String, Holder<Enchantment>> holders) {
		public Optional<Holder<Enchantment>> get(String id) { return Optional.ofNullable(holders.get(id)); }
	}
}
