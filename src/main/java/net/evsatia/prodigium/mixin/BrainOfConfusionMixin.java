package net.evsatia.prodigium.mixin;

import net.evsatia.prodigium.compat.confluence.BrainOfConfusionTweak;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Terra Curio (Confluence) - Brain of Confusion
 *
 * Two values are replaced:
 *  - the chance to proc: the first nextFloat() of apply() is forced to always or never pass,
 *    depending on the configured chance and the per-wearer cooldown
 *  - the duration: the stored duration is capped to the configured maximum
 */
@Pseudo
@Mixin(targets = "org.confluence.mod.item.curio.expert.BrainOfConfusion", remap = false)
public class BrainOfConfusionMixin {

    /**
     * Replaces the first nextFloat() of apply(): 0 forces a proc, Float.MAX_VALUE prevents it.
     */
    @Redirect(
            method = "apply",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/util/RandomSource;nextFloat()F", ordinal = 0, remap = true)
    )
    private static float prodigium$confusionRoll(RandomSource random, LivingEntity entity, RandomSource unused, float damage) {
        // When disabled, the roll is still drawn from the same random, as the original call would
        // do.
        if (!BrainOfConfusionTweak.isEnabled()) {
            return random.m_188501_();
        }

        // ordinal = 0 matches only the first nextFloat(), so tryProc runs once per apply. The
        // parameters after random mirror apply's arguments and must match its signature.
        return BrainOfConfusionTweak.tryProc(entity, random) ? 0f : Float.MAX_VALUE;
    }

    /**
     * Caps the computed duration before its use.
     */
    @ModifyVariable(
            method = "apply",
            at = @At("STORE"),
            ordinal = 2
    )
    private static int prodigium$capConfusionDuration(int duration) {
        // ordinal = 2 picks the third int local stored in apply. If apply's locals change, a
        // different value would be capped.
        if (!BrainOfConfusionTweak.isEnabled()) {
            return duration;
        }

        // For example, 200 with the default maximum of 40 becomes 40.
        return BrainOfConfusionTweak.capDuration(duration);
    }
}
