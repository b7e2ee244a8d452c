// Stand-in for the game's enchantment ids.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
	public static final String EFFICIENCY = "minecraft:efficiency";
}
