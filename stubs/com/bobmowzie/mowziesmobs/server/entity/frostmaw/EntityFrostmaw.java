package com.bobmowzie.mowziesmobs.server.entity.frostmaw;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

// Stand-in for Mowzie's Mobs' Frostmaw: arrows and tridents bounce off it.
public class EntityFrostmaw extends LivingEntity {

    public EntityFrostmaw(Level level) {
        super(level, 300);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof AbstractArrow) return false;
        return super.m_6469_(source, amount);
    }
}
