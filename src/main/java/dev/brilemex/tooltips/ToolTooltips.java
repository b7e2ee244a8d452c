/*
 * Adds mining lines to item tooltips. For a stack with a tool component, it finds the best rule
 * speed, adds any Efficiency bonus and lists the block tags the tool is fast on or correct for. If
 * the crosshair is on a block, it also estimates the time to break that block. add is the entry
 * point; the first runtime exception disables the feature for the rest of the session.
 */
package dev.brilemex.tooltips;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ToolTooltips {
	public static final String MOD_ID = "brilemex_tooltips";
	public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Once set, add returns immediately, so a failing computation is logged once and not on every
	 * tooltip render.
	 */
	private static boolean failed;

	private ToolTooltips() {}

	public static void add(ItemStack stack, List<Component> lines) {
		// Insertion at index 1 needs the name line to exist.
		if (failed || lines.isEmpty()) {
			return;
		}

		try {
			List<Component> mine = linesFor(stack);
			if (!mine.isEmpty()) {
				// Index 1 places the new lines directly under the item name.
				lines.addAll(1, mine);
			}
		} catch (RuntimeException e) {
			failed = true;
			LOG.error("tool tooltips stopped", e);
		}
	}

	private static List<Component> linesFor(ItemStack stack) {
		Tool tool = stack.get(DataComponents.TOOL);
		if (tool == null) {
			return List.of();
		}

		float best = 0.0F;
		Set<String> good = new LinkedHashSet<>();
		for (Tool.Rule rule : tool.rules()) {
			if (rule.speed().isPresent() && rule.speed().get() > best) {
				best = rule.speed().get();
			}

			// A tag counts if its rule sets a speed or marks drops as correct; the linked set
			// keeps first-seen order and drops duplicate paths.
			if (rule.speed().isPresent() || rule.correctForDrops().orElse(false)) {
				// unwrapKey is present only for named tags, so rules over plain block lists add no
				// name.
				rule.blocks().unwrapKey().ifPresent(tag -> good.add(tag.location().getPath()));
			}
		}

		// When no rule exceeds speed 1, no lines are added.
		if (best <= 1.0F) {
			return List.of();
		}

		int eff = efficiency(stack);
		// The Efficiency bonus is level squared plus one; level 3 on speed 8 gives 8 + 9 + 1 = 18.
		float withEff = eff > 0 ? best + (eff * eff) + 1.0F : best;
		List<Component> out = new ArrayList<>();
		Component speed = eff > 0
				? Component.translatable("line.brilemex_tooltips.speed_eff", fmt(best), fmt(withEff))
				: Component.translatable("line.brilemex_tooltips.speed", fmt(best));
		out.add(speed.copy().withStyle(ChatFormatting.GOLD));
		if (!good.isEmpty()) {
			List<Component> names = new ArrayList<>();
			for (String g : good) {
				// Slashes become dots in the key, so "mineable/pickaxe" looks up
				// tag.brilemex_tooltips.mineable.pickaxe and falls back to the raw path.
				names.add(Component.translatableWithFallback("tag.brilemex_tooltips." + g.replace('/', '.'), g));
			}

			Component joined = names.get(0);
			for (int i = 1; i < names.size(); i++) {
				joined = Component.empty().append(joined).append(", ").append(names.get(i));
			}

			out.add(Component.translatable("line.brilemex_tooltips.good", joined).withStyle(ChatFormatting.GRAY));
		}

		Component looking = breakLine(tool, eff);
		if (looking != null) {
			out.add(looking);
		}

		return out;
	}

	private static int efficiency(ItemStack stack) {
		Minecraft client = Minecraft.getInstance();
		if (client.level == null) {
			return 0;
		}

		Holder<Enchantment> e = client.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.EFFICIENCY).orElse(null);
		// Returns 0 when there is no level or the registry has no Efficiency entry.
		return e == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(e, stack);
	}

	private static Component breakLine(Tool tool, int eff) {
		Minecraft client = Minecraft.getInstance();
		HitResult hit = client.hitResult;
		if (client.level == null || !(hit instanceof BlockHitResult bh) || hit.getType() != HitResult.Type.BLOCK) {
			return null;
		}

		BlockPos pos = bh.getBlockPos();
		BlockState state = client.level.getBlockState(pos);
		float hardness = state.getDestroySpeed(client.level, pos);
		Component name = state.getBlock().getName();
		// Negative hardness marks a block that cannot be broken.
		if (hardness < 0.0F) {
			return Component.translatable("line.brilemex_tooltips.unbreakable", name).withStyle(ChatFormatting.DARK_GRAY);
		}

		float speed = tool.getMiningSpeed(state);
		// The bonus applies only where the tool actually beats the base speed for this block.
		if (speed > 1.0F && eff > 0) {
			speed += (eff * eff) + 1;
		}

		boolean drops = !state.requiresCorrectToolForDrops() || tool.isCorrectForDrops(state);
		// Checked before the division below.
		if (hardness == 0.0F) {
			return Component.translatable("line.brilemex_tooltips.instant", name).withStyle(ChatFormatting.GREEN);
		}

		// Per-tick progress divides by 30 when the block drops and by 100 otherwise. For example,
		// speed 18 on hardness 3 with drops gives 0.2, so ceil(1 / 0.2) = 5 ticks, shown as 0.25
		// s.
		float perTick = speed / hardness / (drops ? 30.0F : 100.0F);
		int ticks = perTick >= 1.0F ? 0 : (int) Math.ceil(1.0F / perTick);
		Component time = ticks == 0
				? Component.translatable("line.brilemex_tooltips.now")
				: Component.literal(fmt(ticks / 20.0F) + " s");
		if (!drops) {
			return Component.translatable("line.brilemex_tooltips.no_drop", name, time).withStyle(ChatFormatting.RED);
		}

		return Component.translatable("line.brilemex_tooltips.breaks", name, time).withStyle(ChatFormatting.GREEN);
	}

	private static String fmt(float v) {
		// Whole numbers print without decimals; others use two decimals with trailing zeros
		// trimmed (1.50 becomes 1.5). Locale.ROOT keeps the dot separator.
		return v == Math.floor(v) ? String.valueOf((int) v) : String.format(Locale.ROOT, "%.2f", v).replaceAll("\\.?0+$", "");
	}
}
