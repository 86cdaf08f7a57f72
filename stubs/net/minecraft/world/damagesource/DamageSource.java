package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

// Stand-in for Minecraft's DamageSource: the entity that dealt it, the one that caused it, its type's tags.
public class DamageSource {

    private final Entity directEntity;
    private final Entity causingEntity;
    private final List<TagKey<DamageType>> tags;

    @SafeVarargs
    public DamageSource(Entity directEntity, Entity causingEntity, TagKey<DamageType>... tags) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.tags = List.of(tags);
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
