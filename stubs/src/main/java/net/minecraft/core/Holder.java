// Stand-in for the game's registry holders.
package net.minecraft.core;

public record Holder<T>(T value) {}
