/*
 * Defines every setting the tweaks read, as one ForgeConfigSpec built in a static initializer.
 * Values are grouped into four sections with push and pop. The tweak and mixin classes read each
 * value through get(), and they check SPEC.isLoaded() first, so none of them reads a value before
 * the config is loaded.
 */
package net.evsatia.prodigium.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ProdigiumConfig {
    /**
     * Assigned last, from build(), so that every value defined above belongs to this spec.
     */
    public static final ForgeConfigSpec SPEC;

    // Terra Curio (Confluence): Brain of Confusion
    public static final ForgeConfigSpec.BooleanValue BRAIN_OF_CONFUSION_TWEAK;
    /**
     * tryProc fails when nextFloat() is at least this value, so 0.2 lets about one roll in five
     * pass; 0.0 never passes and 1.0 always does, since nextFloat() stays below 1.
     */
    public static final ForgeConfigSpec.DoubleValue BRAIN_OF_CONFUSION_CHANCE;
    /**
     * capDuration takes the minimum, so with 40 a computed 100-tick duration becomes 40 while a
     * 30-tick one stays 30.
     */
    public static final ForgeConfigSpec.IntValue BRAIN_OF_CONFUSION_MAX_DURATION;
    /**
     * Compared as now minus the last proc time, in level game time: with 100, a proc at tick 1000
     * blocks further procs until tick 1100, and 0 removes the wait.
     */
    public static final ForgeConfigSpec.IntValue BRAIN_OF_CONFUSION_COOLDOWN;

    // Terra Curio (Confluence): bees of the honey accessories
    public static final ForgeConfigSpec.BooleanValue BEES_TWEAK;
    /**
     * Multiplies the amount passed to hurt() in onHitEntity, so 0.5 turns a 4-damage hit into 2.
     */
    public static final ForgeConfigSpec.DoubleValue BEES_DAMAGE_MULTIPLIER;
    /**
     * Multiplies both homing constants in tick(), so 0.7 turns 0.1 and 0.3 into 0.07 and 0.21.
     */
    public static final ForgeConfigSpec.DoubleValue BEES_SPEED_MULTIPLIER;
    /**
     * After a successful hit at bee tick 20, a value of 13 makes every hit attempt cancel until
     * tick 33; blocked hits do not restart it.
     */
    public static final ForgeConfigSpec.IntValue BEES_HIT_COOLDOWN;
    /**
     * Checked only while BEES_TWEAK is on; targets must implement Enemy, or the hit is cancelled.
     */
    public static final ForgeConfigSpec.BooleanValue BEES_ONLY_HIT_ENEMIES;

    // Bosses of Mass Destruction: Nether Gauntlet laser
    public static final ForgeConfigSpec.BooleanValue NETHER_GAUNTLET_TWEAK;
    /**
     * Scales the LivingHurtEvent amount only while the laser flag is set and the attacker's type
     * is the gauntlet.
     */
    public static final ForgeConfigSpec.DoubleValue NETHER_GAUNTLET_LASER_DAMAGE_MULTIPLIER;

    // Removal of the immunity to arrows/tridents of some modded bosses
    public static final ForgeConfigSpec.BooleanValue REMOVE_FROSTMAW_PROJECTILE_IMMUNITY;
    public static final ForgeConfigSpec.BooleanValue REMOVE_HARBINGER_PROJECTILE_IMMUNITY;
    public static final ForgeConfigSpec.BooleanValue REMOVE_AERWHALE_KING_PROJECTILE_IMMUNITY;
    /**
     * Has effect only while REMOVE_AERWHALE_KING_PROJECTILE_IMMUNITY is true; then the projectile
     * tag check is cleared only while isStunned() returns true.
     */
    public static final ForgeConfigSpec.BooleanValue AERWHALE_KING_PROJECTILES_ONLY_WHEN_STUNNED;

    static {
        // Keys such as "enabled" repeat across sections, and the pushed section name keeps their
        // paths distinct, so every push needs its matching pop.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("Tweaks applied to the Brain of Confusion accessory from Terra Curio (Confluence)")
                .push("brain_of_confusion");

        BRAIN_OF_CONFUSION_TWEAK = builder
                .comment("Enable the tweak. If false, the original Terra Curio behaviour is kept.")
                .define("enabled", true);

        BRAIN_OF_CONFUSION_CHANCE = builder
                .comment("Chance (0.0 - 1.0) to confuse nearby enemies when the wearer gets hurt.")
                .defineInRange("chance", 0.2, 0.0, 1.0);

        BRAIN_OF_CONFUSION_MAX_DURATION = builder
                .comment("Maximum duration of the Confused effect, in ticks (20 ticks = 1 second).")
                .defineInRange("maxDurationTicks", 40, 1, 72000);

        BRAIN_OF_CONFUSION_COOLDOWN = builder
                .comment("Cooldown between two procs for the same wearer, in ticks (20 ticks = 1 second).")
                .defineInRange("cooldownTicks", 100, 0, 72000);

        builder.pop();

        builder.comment(
                "Tweaks applied to the bees spawned by the Terra Curio (Confluence) honey accessories",
                "(Honey Comb, Bee Cloak, Stinger/Sweetheart Necklace, Honey/Amber Horseshoe Balloon, Hive Pack)"
        ).push("bees");

        BEES_TWEAK = builder
                .comment("Enable the tweak. If false, the original Terra Curio behaviour is kept.")
                .define("enabled", true);

        BEES_DAMAGE_MULTIPLIER = builder
                .comment("Bee damage multiplier.")
                .defineInRange("damageMultiplier", 0.5, 0.0, 10.0);

        BEES_SPEED_MULTIPLIER = builder
                .comment("Bee speed multiplier (scales its homing acceleration, which is its only source of speed).")
                .defineInRange("speedMultiplier", 0.7, 0.0, 10.0);

        BEES_HIT_COOLDOWN = builder
                .comment(
                        "Minimum ticks between two hits of the same bee (20 ticks = 1 second).",
                        "A bee alone is otherwise limited by the target's invulnerability frames (about 10 ticks)."
                )
                .defineInRange("hitCooldownTicks", 13, 0, 1200);

        BEES_ONLY_HIT_ENEMIES = builder
                .comment("Bees only hurt monsters (originally they hurt any entity they touch except their owner).")
                .define("onlyHitEnemies", true);

        builder.pop();

        builder.comment(
                "Fix for the Nether Gauntlet laser from Bosses of Mass Destruction",
                "(the original laser permanently inflates the boss attack damage when it has attribute modifiers)"
        ).push("nether_gauntlet");

        NETHER_GAUNTLET_TWEAK = builder
                .comment("Enable the fix. If false, the original Bosses of Mass Destruction behaviour is kept.")
                .define("enabled", true);

        NETHER_GAUNTLET_LASER_DAMAGE_MULTIPLIER = builder
                .comment("Laser damage per hit, as a fraction of the Gauntlet's attack damage (BOMD uses 0.75).")
                .defineInRange("laserDamageMultiplier", 0.75, 0.0, 10.0);

        builder.pop();

        builder.comment("Remove the immunity of some modded bosses to arrows and tridents (the projectile bounces off)")
                .push("projectile_immunity");

        REMOVE_FROSTMAW_PROJECTILE_IMMUNITY = builder
                .comment("Remove Frostmaw's (Mowzie's Mobs) immunity to arrows and tridents.")
                .define("removeFrostmaw", true);

        REMOVE_HARBINGER_PROJECTILE_IMMUNITY = builder
                .comment(
                        "Remove The Harbinger's (Cataclysm) immunity to arrows and tridents in its second phase (below 50% health).",
                        "Its long range immunity is configured in cataclysm.toml (\"The Harbinger's prevent attacks from far away Range\")."
                )
                .define("removeHarbinger", true);

        REMOVE_AERWHALE_KING_PROJECTILE_IMMUNITY = builder
                .comment(
                        "Remove the Aerwhale King's (Lost Content) immunity to projectiles.",
                        "Projectiles then follow its melee rules: 30% damage capped at 5 per hit, full damage capped at 18 while stunned."
                )
                .define("removeAerwhaleKing", true);

        AERWHALE_KING_PROJECTILES_ONLY_WHEN_STUNNED = builder
                .comment("Only let projectiles hit the Aerwhale King while it is stunned after a charge (3 seconds).")
                .define("aerwhaleKingOnlyWhenStunned", false);

        builder.pop();

        SPEC = builder.build();
    }
}
