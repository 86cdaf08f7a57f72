package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Arrow.
public class Arrow extends AbstractArrow {

    public Arrow(Level level) {
        super(level);
    }
}
