package net.evsatia.prodigium.compat.confluence;

import java.util.Map;
import java.util.WeakHashMap;

import net.evsatia.prodigium.config.ProdigiumConfig;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Terra Curio - Brain of Confusion
 *
 * The tweak replaces the original random chance with a configurable one, adds a per-wearer
 * cooldown and caps the duration of the confusion.
 */
public class BrainOfConfusionTweak {

    // Weak keys so wearers can still be garbage collected
    private static final Map<LivingEntity, Long> LAST_PROC = new WeakHashMap<>();

    public static boolean isEnabled() {
        return ProdigiumConfig.SPEC.isLoaded() && ProdigiumConfig.BRAIN_OF_CONFUSION_TWEAK.get();
    }

    /**
     * Procs at most once per cooldown, with a configurable chance.
     */
    public static boolean tryProc(LivingEntity wearer, RandomSource random) {
        // Level game time in ticks. The cooldown below is measured against it.
        long now = wearer.m_9236_().m_46467_();
        Long last = LAST_PROC.get(wearer);
        // A cooldown of 0 never blocks. With the default 100, a proc at tick 1000 blocks every
        // roll until tick 1100.
        if (last != null && now - last < ProdigiumConfig.BRAIN_OF_CONFUSION_COOLDOWN.get()) {
            return false;
        }

        // nextFloat() is in [0, 1), so a chance of 1.0 always passes and 0.0 never does.
        if (random.m_188501_() >= ProdigiumConfig.BRAIN_OF_CONFUSION_CHANCE.get()) {
            return false;
        }

        // Only a successful proc starts the cooldown; failed rolls leave it untouched.
        LAST_PROC.put(wearer, now);
        return true;
    }

    public static int capDuration(int duration) {
        return Math.min(duration, ProdigiumConfig.BRAIN_OF_CONFUSION_MAX_DURATION.get());
    }
}
