package net.evsatia.prodigium.mixin;

import net.evsatia.prodigium.config.ProdigiumConfig;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Terra Curio (Confluence) - Honey Comb / Bee Cloak / Stinger Necklace / Sweetheart Necklace /
 * Horseshoe Balloons / Hive Pack
 *
 * The tweak applies a configurable damage and speed multiplier, a minimum cooldown between two
 * hits of the same bee, and optionally only lets bees hit monsters.
 *
 * Mechanisms used:
 *  - @ModifyConstant on the homing coefficients (0.1 and 0.3) in tick().
 *  - @Redirect on the hurt() call inside onHitEntity to scale the damage.
 *  - per-bee tick of the next allowed hit stored in a unique field.
 */
@Pseudo
@Mixin(targets = "org.confluence.mod.entity.projectile.BeeProjectile", remap = false)
public abstract class BeeProjectileMixin {

    // Tick count from which the bee may hit again (0 until its first successful hit)
    @Unique
    private int prodigium$nextHitTick;

    /**
     * Before the config loads, or when the tweak is off, every hook leaves the bee's original
     * behaviour.
     */
    @Unique
    private static boolean prodigium$isEnabled() {
        return ProdigiumConfig.SPEC.isLoaded() && ProdigiumConfig.BEES_TWEAK.get();
    }

    /**
     * Both homing constants in tick pass through here and get the same multiplier.
     */
    @ModifyConstant(
            method = {"tick", "m_8119_"},
            constant = {@Constant(doubleValue = 0.1), @Constant(doubleValue = 0.3)}
    )
    private double prodigium$scaleHoming(double strength) {
        if (!prodigium$isEnabled()) return strength;
        return strength * ProdigiumConfig.BEES_SPEED_MULTIPLIER.get();
    }

    @Inject(
            method = {"onHitEntity", "m_5790_"},
            at = @At("HEAD"),
            cancellable = true
    )
    private void prodigium$filterHit(EntityHitResult result, CallbackInfo ci) {
        if (!prodigium$isEnabled()) return;

        // Cancelling at HEAD skips the rest of onHitEntity, including hurt, for any target that is
        // not an Enemy.
        if (ProdigiumConfig.BEES_ONLY_HIT_ENEMIES.get() && !(result.m_82443_() instanceof Enemy)) {
            ci.cancel();
            return;
        }

        // Still on cooldown since the last successful hit
        if (((Entity) (Object) this).f_19797_ < prodigium$nextHitTick) {
            // A fresh bee has nextHitTick 0, so its first hit is never blocked.
            ci.cancel();
        }
    }

    @Redirect(
            method = {"onHitEntity", "m_5790_"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z", remap = true)
    )
    private boolean prodigium$hurt(Entity target, DamageSource source, float amount) {
        // When disabled, the original amount and call are kept unchanged.
        if (!prodigium$isEnabled()) return target.m_6469_(source, amount);

        // For example, a hit at tickCount 40 with the default cooldown 13 blocks further hits
        // until tick 53.
        boolean hit = target.m_6469_(source, (float) (amount * ProdigiumConfig.BEES_DAMAGE_MULTIPLIER.get()));
        if (hit) {
            // The cooldown only starts on an actual hit, a blocked hit (invulnerability frames) does not burn it
            prodigium$nextHitTick = ((Entity) (Object) this).f_19797_ + ProdigiumConfig.BEES_HIT_COOLDOWN.get();
        }

        // The result of the real hurt call is returned, so onHitEntity still sees whether damage
        // landed.
        return hit;
    }
}
