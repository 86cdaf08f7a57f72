package org.confluence.mod.item.curio.expert;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;

// Stand-in for Terra Curio's (Confluence) Brain of Confusion: when its wearer gets hurt, it may confuse the
// enemies around.
public class BrainOfConfusion {

    public static void apply(LivingEntity wearer, RandomSource random, float damage) {
        if (random.m_188501_() < 0.5F) {
            int baseSeconds = 10;
            int damageSeconds = (int) (damage / 5);
            int duration = (baseSeconds + damageSeconds) * 20;
            for (Entity entity : wearer.m_9236_().entities) {
                if (entity instanceof Enemy && entity instanceof LivingEntity enemy) enemy.confusedTicks = duration;
            }
        }
    }
}
