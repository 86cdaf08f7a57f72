package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

// Stand-in for Forge's LivingHurtEvent: posted when a living entity is about to take damage; listeners may change the amount.
public class LivingHurtEvent {

    private final DamageSource source;
    private float amount;

    public LivingHurtEvent(DamageSource source, float amount) {
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
