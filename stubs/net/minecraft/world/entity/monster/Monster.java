package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Monster: a hostile living entity.
public class Monster extends LivingEntity implements Enemy {

    public Monster(Level level, float maxHealth) {
        super(level, maxHealth);
    }
}
