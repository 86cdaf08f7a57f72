/*
 * Runs the mod's tweaks against boss entities, bees and the Brain of Confusion: each test writes a
 * TOML, reloads it through Launcher.loadConfigs, then hurts or ticks entities and checks health,
 * position or Confused ticks. The config values are shared static state, but config() rewrites the
 * whole file, so a key a test leaves out falls back to its default.
 */
package net.evsatia.prodigium;

import static net.evsatia.prodigium.config.ProdigiumConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.bobmowzie.mowziesmobs.server.entity.frostmaw.EntityFrostmaw;
import com.cerbon.bosses_of_mass_destruction.entity.custom.gauntlet.GauntletEntity;
import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Harbinger_Entity;
import com.legacy.lost_aether.entity.AerwhaleKingEntity;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.fml.Launcher;
import org.confluence.mod.entity.projectile.BeeProjectile;
import org.confluence.mod.item.curio.expert.BrainOfConfusion;
import org.junit.jupiter.api.Test;

// The jobs in the game that the loader started, with the mixins applied and the config a player writes
class ProdigiumTest {

    /**
     * Kept apart from config/prodigium-common.toml, which the loader fills with defaults at start.
     */
    private static final Path CONFIG = Path.of("test-game/config/prodigium-common.toml");
    private final Level level = new Level();
    private final LivingEntity player = new LivingEntity(level, 20);
    private final LivingEntity villager = new LivingEntity(level, 20);
    private final Monster zombie = new Monster(level, 20);
    private final BeeProjectile bee = new BeeProjectile(level, player, zombie, 4);
    /**
     * An Arrow as direct entity plus the projectile tag, matching both the AbstractArrow checks
     * and the Aerwhale King's tag check.
     */
    private final DamageSource arrow = new DamageSource(new Arrow(level), player, DamageTypeTags.f_268524_);

    /**
     * Overwrites the whole file; correct then fills each missing or invalid key with its default.
     */
    private static void config(String toml) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, toml);
        Launcher.loadConfigs(Path.of("test-game"));
    }

    private static float damage(LivingEntity target, float health, DamageSource source, float amount) {
        target.setHealth(health);
        target.m_6469_(source, amount);
        return health - target.getHealth();
    }

    @Test
    void configIsReadPerSectionAndCorrected() throws Exception {
        assertTrue(Files.readString(Path.of("config/prodigium-common.toml")).contains("removeAerwhaleKing = true"));
        // "no" is not a boolean and 5.0 is out of range, so both revert to defaults; 2.5 is in
        // range and kept.
        config("[bees]\nenabled = false\nonlyHitEnemies = \"no\"\n[nether_gauntlet]\nlaserDamageMultiplier = 2.5\n[brain_of_confusion]\nchance = 5.0\n");
        assertFalse(BEES_TWEAK.get());
        assertTrue(BRAIN_OF_CONFUSION_TWEAK.get() && NETHER_GAUNTLET_TWEAK.get() && BEES_ONLY_HIT_ENEMIES.get());
        assertEquals(2.5, NETHER_GAUNTLET_LASER_DAMAGE_MULTIPLIER.get());
        assertEquals(0.2, BRAIN_OF_CONFUSION_CHANCE.get());
        // The saved file now holds every key; 7 is valid, so correct changes nothing and the text
        // stays exactly as edited.
        String edited = Files.readString(CONFIG).replace("maxDurationTicks = 40", "maxDurationTicks = 7");
        config(edited);
        assertEquals(7, BRAIN_OF_CONFUSION_MAX_DURATION.get());
        assertEquals(edited, Files.readString(CONFIG));
    }

    // The Confused ticks that a hurt of the player gives the zombie
    private int brainOfConfusion(float roll) {
        zombie.confusedTicks = 0;
        BrainOfConfusion.apply(player, () -> roll, 4);
        return zombie.confusedTicks;
    }

    @Test
    void brainOfConfusionProcsCappedOncePerCooldown() throws Exception {
        // At chance 1.0 only the cooldown decides: 99 ticks after a proc it is still blocked and
        // the 100th frees it; each proc gives the 40-tick cap.
        config("[brain_of_confusion]\nchance = 1.0\n");
        assertEquals(40, brainOfConfusion(0.9F));
        for (int i = 0; i < 99; i++) level.tick();
        assertEquals(0, brainOfConfusion(0.9F));
        level.tick();
        assertEquals(40, brainOfConfusion(0.9F));
    }

    @Test
    void brainOfConfusionRollsAgainstConfiguredChanceOrOwnWhenDisabled() throws Exception {
        // A proc needs a roll strictly below the chance: 0.0 fails at 0.0 and 0.4 passes at 0.5;
        // the failed 0.6 started no cooldown.
        config("[brain_of_confusion]\nchance = 0.0\n");
        assertEquals(0, brainOfConfusion(0.0F));
        config("[brain_of_confusion]\nchance = 0.5\n");
        assertEquals(0, brainOfConfusion(0.6F));
        assertEquals(40, brainOfConfusion(0.4F));
        // Disabled, the item's own 200 ticks apply, unblocked by the proc just before.
        config("[brain_of_confusion]\nenabled = false\n");
        assertEquals(0, brainOfConfusion(0.6F));
        assertEquals(200, brainOfConfusion(0.4F));
    }

    private void sting(BeeProjectile bee, Entity... targets) {
        for (Entity target : targets) bee.m_5790_(new EntityHitResult(target));
    }

    @Test
    void beesScaleDamageAndHomingAndSpareNonMonsters() throws Exception {
        // Speed multiplier 0 keeps the bee at x 0 with the zombie at 10; the villager, not an
        // Enemy, is spared, and 4 damage becomes 2.
        config("[bees]\nspeedMultiplier = 0.0\n");
        zombie.x = 10;
        bee.m_8119_();
        sting(bee, villager, zombie);
        assertEquals(0, bee.x);
        assertEquals(20, villager.getHealth());
        assertEquals(18, zombie.getHealth());
    }

    @Test
    void beeHitCooldownStartsOnlyOnLandedHits() throws Exception {
        // Enemy filter off, so only the cooldown limits hits: blocked 12 ticks after a landed hit,
        // open at 13. The dead player refuses its hurt and starts no cooldown.
        config("[bees]\nonlyHitEnemies = false\n");
        sting(bee, zombie);
        for (int i = 0; i < 12; i++) level.tick();
        sting(bee, zombie);
        assertEquals(18, zombie.getHealth());
        level.tick();
        sting(bee, zombie);
        assertEquals(16, zombie.getHealth());
        player.setHealth(0);
        sting(new BeeProjectile(level, villager, zombie, 4), player, zombie);
        assertEquals(14, zombie.getHealth());
    }

    @Test
    void disabledBeeKeepsItsDamageSpeedAndTargets() throws Exception {
        // Tweak off: the bee keeps its own 0.1 speed toward x 10, spares its owner and deals the
        // full 4 to the villager.
        config("[bees]\nenabled = false\n");
        zombie.x = 10;
        bee.m_8119_();
        sting(bee, player, villager);
        assertEquals(0.1, bee.motionX, 1e-9);
        assertEquals(20, player.getHealth());
        assertEquals(16, villager.getHealth());
    }

    // The player in the laser hurts the Gauntlet back by 4 each time it is hurt
    private GauntletEntity fireLaser(int times) {
        GauntletEntity gauntlet = new GauntletEntity(level);
        gauntlet.attackDamage.addPermanentModifier(4);
        // Hurting the gauntlet inside the laser loop shows whether the scaling reaches damage the
        // gauntlet takes.
        gauntlet.laser.inLaser.add(new LivingEntity(level, 100) {
            @Override
            public boolean m_6469_(DamageSource source, float amount) {
                gauntlet.m_6469_(new DamageSource(this, this), 4);
                return super.m_6469_(source, amount);
            }
        });
        for (int i = 0; i < times; i++) gauntlet.laser.applyLaserToEntities();
        return gauntlet;
    }

    @Test
    void gauntletKeepsBaseAndOnlyLaserHitsAreScaled() throws Exception {
        // Defaults: attack stays 8, each laser hit deals 6 (0.75 of 8), each hurt-back costs 4,
        // and a plain hit deals 8.
        config("[nether_gauntlet]\n");
        GauntletEntity gauntlet = fireLaser(3);
        LivingEntity target = gauntlet.laser.inLaser.get(0);
        assertEquals(8, gauntlet.attackDamage.m_22135_());
        assertEquals(100 - 3 * 6, target.getHealth());
        assertEquals(300 - 3 * 4, gauntlet.getHealth());
        assertEquals(8, damage(villager, 20, new DamageSource(gauntlet, gauntlet), 8));
        // Tweak off, each laser call lowers the base to 0.75 of the total, then sets the base to
        // the old total: hits of 6+4=10 then 9+4=13, attack 12+4=16.
        config("[nether_gauntlet]\nenabled = false\n");
        gauntlet = fireLaser(2);
        assertEquals(16, gauntlet.attackDamage.m_22135_());
        assertEquals(100 - 10 - 13, gauntlet.laser.inLaser.get(0).getHealth());
    }

    @Test
    void arrowsHurtFrostmawAndHarbingerOnlyWhenRemoved() throws Exception {
        // Defaults remove both immunities: 5 lands on the Frostmaw and on the Harbinger at 100 of
        // 300.
        config("[projectile_immunity]\n");
        assertEquals(5, damage(new EntityFrostmaw(level), 300, arrow, 5));
        assertEquals(5, damage(new The_Harbinger_Entity(level), 100, arrow, 5));
        // Immunity kept, the Harbinger refuses arrows only below half health, so at 200 they land.
        config("[projectile_immunity]\nremoveFrostmaw = false\nremoveHarbinger = false\n");
        assertEquals(0, damage(new EntityFrostmaw(level), 300, arrow, 5));
        assertEquals(0, damage(new The_Harbinger_Entity(level), 100, arrow, 5));
        assertEquals(5, damage(new The_Harbinger_Entity(level), 200, arrow, 5));
    }

    private AerwhaleKingEntity king(boolean stunned) {
        AerwhaleKingEntity king = new AerwhaleKingEntity(level);
        if (stunned) king.stun();
        return king;
    }

    @Test
    void projectilesFollowAerwhaleKingMeleeRules() throws Exception {
        DamageSource melee = new DamageSource(player, player);
        config("[projectile_immunity]\n");
        // 10 × 0.3F is not exactly 3 in float, hence the tolerance; 30 caps at 5, or at 18 when
        // stunned.
        assertEquals(3, damage(king(false), 300, arrow, 10), 1e-5);
        assertEquals(5, damage(king(false), 300, arrow, 30));
        assertEquals(18, damage(king(true), 300, arrow, 30));
        config("[projectile_immunity]\nremoveAerwhaleKing = false\n");
        assertEquals(0, damage(king(true), 300, arrow, 30));
        assertEquals(18, damage(king(true), 300, melee, 30));
        // Arrows pass only during the stun; removeAerwhaleKing is true again because the rewritten
        // file omits it.
        config("[projectile_immunity]\naerwhaleKingOnlyWhenStunned = true\n");
        assertEquals(0, damage(king(false), 300, arrow, 30));
        assertEquals(18, damage(king(true), 300, arrow, 30));
    }
}
