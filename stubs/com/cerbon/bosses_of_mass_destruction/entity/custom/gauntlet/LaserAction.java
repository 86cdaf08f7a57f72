package com.cerbon.bosses_of_mass_destruction.entity.custom.gauntlet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

// Stand-in for Bosses of Mass Destruction's LaserAction: the Gauntlet's laser hurts the entities in its beam
// with 0.75 of its attack, by lowering the attack's base for the time of the hits.
public class LaserAction {

    private final GauntletEntity entity;
    public final List<LivingEntity> inLaser = new ArrayList<>();

    public LaserAction(GauntletEntity entity) {
        this.entity = entity;
    }

    public void applyLaserToEntities() {
        AttributeInstance attack = entity.attackDamage;
        double value = attack.m_22135_();
        attack.m_22100_(value * 0.75);
        for (LivingEntity target : inLaser) {
            target.m_6469_(new DamageSource(entity, entity), (float) attack.m_22135_());
        }
        attack.m_22100_(value);
    }
}
