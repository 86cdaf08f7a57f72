package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Entity: its level, tick count, position and motion.
public abstract class Entity {

    private final Level level;
    public int f_19797_;
    public double x, y, z;
    public double motionX, motionY, motionZ;

    protected Entity(Level level) {
        this.level = level;
        // Joins the level on construction; Minecraft adds entities through addFreshEntity instead.
        level.entities.add(this);
    }

    public EntityType m_6095_() {
        return EntityType.of(getClass());
    }

    public Level m_9236_() {
        return level;
    }

    public void m_8119_() {
        f_19797_++;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
