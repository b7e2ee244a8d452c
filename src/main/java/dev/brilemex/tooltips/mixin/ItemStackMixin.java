/*
 * Hooks the return of ItemStack's tooltip-line builder and passes the stack and its finished line
 * list to ToolTooltips.add.
 */
package dev.brilemex.tooltips.mixin;

import dev.brilemex.tooltips.ToolTooltips;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
abstract class ItemStackMixin {
	@Inject(method = "getTooltipLines", at = @At("RETURN"))
	private void brilemex_tooltips$lines(Item.TooltipContext context, Player player, TooltipFlag flag, CallbackInfoReturnable<List<Component>> cir) {
		// The cast through Object is how mixin code reaches the target ItemStack. The returned
		// list is changed in place, so no new return value is set.
		ToolTooltips.add((ItemStack) (Object) this, cir.getReturnValue());
	}
}
