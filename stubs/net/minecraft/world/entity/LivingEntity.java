package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

// Stand-in for Minecraft's LivingEntity (with Forge's LivingHurtEvent): health and Confused ticks left.
public class LivingEntity extends Entity {

    private final float maxHealth;
    private float health;
    public int confusedTicks;

    public LivingEntity(Level level, float maxHealth) {
        super(level);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    /**
     * Not clamped here; Minecraft clamps health between 0 and the max.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    // A dead entity refuses the hurt
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        // No invulnerable ticks follow a hurt, unlike Minecraft's LivingEntity.
        LivingHurtEvent event = new LivingHurtEvent(source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health = Math.max(0, health - event.getAmount());
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (confusedTicks > 0) confusedTicks--;
    }
}
