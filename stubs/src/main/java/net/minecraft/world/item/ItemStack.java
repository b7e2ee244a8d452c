// Stand-in for the game's item stacks.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;

public record ItemStack(Item item, Map<Holder<Enchantment>, Integer> enchantments) {
	public ItemStack(Item item) { this(item, new HashMap<>()); }

	public <T> T get(Function<Item, T> component) { return component.apply(item); }

	/**
	 * Gives only the item name in white, whereas the game also lists enchantments and other lines.
	 */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		return new ArrayList<>(List.of(Component.literal(item.name())));
	}
}
