package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's TagKey: the id of a tag of registry entries of type T.
public record TagKey<T>(ResourceLocation location) {
}
