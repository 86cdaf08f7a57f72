package net.evsatia.prodigium.mixin;

import net.evsatia.prodigium.compat.bomd.NetherGauntletLaserTweak;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Bosses of Mass Destruction - Nether Gauntlet (LaserAction)
 *
 * applyLaserToEntities changes the attack damage attribute through setBaseValue, which
 * permanently inflates it when the Gauntlet has attribute modifiers.
 */
@Pseudo
@Mixin(targets = "com.cerbon.bosses_of_mass_destruction.entity.custom.gauntlet.LaserAction", remap = false)
public class NetherGauntletLaserMixin {

    // Marks the span of applyLaserToEntities so LivingHurtEvent can recognize laser hits.
    @Inject(method = "applyLaserToEntities", at = @At("HEAD"))
    private void prodigium$laserStart(CallbackInfo ci) {
        // Raised before any entity in the laser is hurt, so every LivingHurtEvent fired inside the
        // method sees the flag.
        NetherGauntletLaserTweak.setLaserHitting(true);
    }

    @Inject(method = "applyLaserToEntities", at = @At("RETURN"))
    private void prodigium$laserEnd(CallbackInfo ci) {
        // Cleared at each return, so hurts outside the laser are left unscaled.
        NetherGauntletLaserTweak.setLaserHitting(false);
    }

    /**
     * Skips the setBaseValue calls while the tweak is enabled. When the tweak is disabled, the
     * original call is kept.
     */
    @Redirect(
            method = "applyLaserToEntities",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/attributes/AttributeInstance;setBaseValue(D)V", remap = true)
    )
    private void prodigium$keepBaseAttack(AttributeInstance instance, double value) {
        // This catches every setBaseValue call in the method. When enabled, the call is dropped,
        // the base attack damage keeps its value, and LivingHurtEvent scales the laser hits
        // instead.
        if (!NetherGauntletLaserTweak.isEnabled()) {
            instance.m_22100_(value);
        }
    }
}
