package net.evsatia.prodigium.compat.bomd;

import net.evsatia.prodigium.config.ProdigiumConfig;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Bosses of Mass Destruction - Nether Gauntlet laser
 *
 * LaserAction changes the attack damage attribute through setBaseValue while the laser damages
 * entities. When the Gauntlet has attribute modifiers, this permanently inflates its attack damage.
 *
 * The fix keeps the base attack damage untouched and instead scales the laser hits in
 * LivingHurtEvent by a configurable multiplier.
 */
@Mod.EventBusSubscriber(modid = "prodigium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NetherGauntletLaserTweak {

    private static final ResourceLocation GAUNTLET = new ResourceLocation("bosses_of_mass_destruction", "gauntlet");

    /**
     * Set only between the HEAD and RETURN injections of applyLaserToEntities. Any LivingHurtEvent
     * raised in that span sees it as true.
     */
    private static boolean laserHitting = false;

    public static boolean isEnabled() {
        return ProdigiumConfig.SPEC.isLoaded() && ProdigiumConfig.NETHER_GAUNTLET_TWEAK.get();
    }

    public static void setLaserHitting(boolean hitting) {
        laserHitting = hitting;
    }

    /**
     * HIGHEST priority runs this first, so later listeners see the scaled amount. For example, a
     * hit of 8 with the default 0.75 becomes 6.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!laserHitting) return;
        if (!isEnabled()) return;

        Entity attacker = event.getSource().m_7639_();
        if (attacker == null) return;
        // Other entities that cause damage during the laser span are left unscaled.
        if (!GAUNTLET.equals(ForgeRegistries.ENTITY_TYPES.getKey(attacker.m_6095_()))) return;

        // Only hits dealt by the Gauntlet while its laser is active are scaled.
        event.setAmount((float) (event.getAmount() * ProdigiumConfig.NETHER_GAUNTLET_LASER_DAMAGE_MULTIPLIER.get()));
    }
}
