package com.cerbon.bosses_of_mass_destruction.entity.custom.gauntlet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

// Stand-in for Bosses of Mass Destruction's Nether Gauntlet: a boss with an attack damage attribute and a laser.
public class GauntletEntity extends LivingEntity {

    static {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("bosses_of_mass_destruction", "gauntlet"), EntityType.of(GauntletEntity.class));
    }

    public final AttributeInstance attackDamage = new AttributeInstance(4);
    public final LaserAction laser = new LaserAction(this);

    public GauntletEntity(Level level) {
        super(level, 300);
    }
}
