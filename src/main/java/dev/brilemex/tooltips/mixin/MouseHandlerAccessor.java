/*
 * Setters for the mouse handler's stored cursor x and y, used to place the cursor over slots.
 */
package dev.brilemex.tooltips.mixin;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MouseHandler.class)
public interface MouseHandlerAccessor {
	@Accessor("xpos")
	void brilemex_tooltips$setX(double value);

	@Accessor("ypos")
	void brilemex_tooltips$setY(double value);
}
