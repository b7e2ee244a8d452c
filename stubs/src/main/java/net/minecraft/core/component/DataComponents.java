// Stand-in for the game's data components.
package net.minecraft.core.component;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Tool;

public final class DataComponents {
	public static final Function<Item, Tool> TOOL = Item::tool;
}
