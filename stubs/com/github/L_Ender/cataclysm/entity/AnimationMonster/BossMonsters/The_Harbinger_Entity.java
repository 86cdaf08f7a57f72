package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

// Stand-in for Cataclysm's Harbinger: in its second phase (below half health) arrows and tridents bounce off it.
public class The_Harbinger_Entity extends LivingEntity {

    public The_Harbinger_Entity(Level level) {
        super(level, 300);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (getHealth() < getMaxHealth() / 2 && source.m_7640_() instanceof AbstractArrow) return false;
        return super.m_6469_(source, amount);
    }
}
