package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

// Stand-in for Minecraft's DamageTypeTags: the projectile tag (IS_PROJECTILE).
public class DamageTypeTags {

    public static final TagKey<DamageType> f_268524_ = new TagKey<>(new ResourceLocation("minecraft", "is_projectile"));
}
