package net.evsatia.prodigium.mixin;

import net.evsatia.prodigium.config.ProdigiumConfig;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Cataclysm - The Harbinger (The_Harbinger_Entity)
 *
 * In its second phase (below 50% health), the immunity to arrows and tridents is an
 * `instanceof AbstractArrow` check in hurt().
 * The check is redirected: when enabled, it never matches, so these projectiles deal damage.
 */
@Pseudo
@Mixin(targets = "com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Harbinger_Entity", remap = false)
public class HarbingerProjectileMixin {

    /**
     * This replaces an instanceof check. The first parameter is the operand being tested, whatever
     * its name, and the return value stands in for the instanceof result.
     */
    @Redirect(
            method = {"hurt", "m_6469_"},
            at = @At(value = "CONSTANT", args = "classValue=net/minecraft/world/entity/projectile/AbstractArrow")
    )
    private boolean prodigium$isArrowImmune(Object operand, Class<?> clazz) {
        if (ProdigiumConfig.SPEC.isLoaded() && ProdigiumConfig.REMOVE_HARBINGER_PROJECTILE_IMMUNITY.get()) {
            return false;
        }

        // When disabled or not yet loaded, the result is the same as the original instanceof.
        return operand instanceof AbstractArrow;
    }
}
