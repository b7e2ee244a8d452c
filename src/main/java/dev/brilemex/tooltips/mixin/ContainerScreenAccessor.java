/*
 * Exposes a container screen's left and top GUI offsets, so slot positions can become screen
 * coordinates.
 */
package dev.brilemex.tooltips.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface ContainerScreenAccessor {
	@Accessor("leftPos")
	int brilemex_tooltips$left();

	@Accessor("topPos")
	int brilemex_tooltips$top();
}
