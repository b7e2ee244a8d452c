// Stand-in for the game's enchantments.
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
