package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's AbstractArrow: what arrows and tridents are.
public abstract class AbstractArrow extends Entity {

    protected AbstractArrow(Level level) {
        super(level);
    }
}
