package com.legacy.lost_aether.entity;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Lost Content's Aerwhale King: projectiles bounce off it; a melee hit deals 30% of its damage
// capped at 5, or its full damage capped at 18 while the king is stunned after a charge.
public class AerwhaleKingEntity extends LivingEntity {

    private int stunTicks;

    public AerwhaleKingEntity(Level level) {
        super(level, 300);
    }

    public boolean isStunned() {
        return stunTicks > 0;
    }

    // Its charge ended against a wall: stunned for 3 seconds
    public void stun() {
        stunTicks = 60;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (stunTicks > 0) stunTicks--;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268524_)) return false;
        return super.m_6469_(source, isStunned() ? Math.min(amount, 18) : Math.min(amount * 0.3F, 5));
    }
}
