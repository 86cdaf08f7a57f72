package net.evsatia.prodigium.mixin;

import net.evsatia.prodigium.config.ProdigiumConfig;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lost Content - Aerwhale King
 *
 * The projectile immunity is a damage tag check in hurt(). It is redirected here so the
 * projectile tag no longer matches when the immunity is removed (optionally only while the
 * mob is stunned).
 */
@Pseudo
@Mixin(targets = "com.legacy.lost_aether.entity.AerwhaleKingEntity", remap = false)
public abstract class AerwhaleKingProjectileMixin {

    /**
     * The target class is not remapped, so this name must match the real method in that class.
     */
    @Shadow
    public abstract boolean isStunned();

    /**
     * Every DamageSource.is(TagKey) call in hurt comes through here, so any tag other than the
     * projectile one must fall through to the real check.
     */
    @Redirect(
            method = {"hurt", "m_6469_"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/damagesource/DamageSource;is(Lnet/minecraft/tags/TagKey;)Z", remap = true)
    )
    private boolean prodigium$isDamageTag(DamageSource source, TagKey<DamageType> tag) {
        // Only this one tag constant is intercepted, and only once the config has loaded.
        if (tag == DamageTypeTags.f_268524_
                && ProdigiumConfig.SPEC.isLoaded()
                && ProdigiumConfig.REMOVE_AERWHALE_KING_PROJECTILE_IMMUNITY.get()
                && (!ProdigiumConfig.AERWHALE_KING_PROJECTILES_ONLY_WHEN_STUNNED.get() || isStunned())) {
            // Reporting "not a projectile" lets the hit continue to the mob's normal damage rules.
            return false;
        }

        return source.m_269533_(tag);
    }
}
