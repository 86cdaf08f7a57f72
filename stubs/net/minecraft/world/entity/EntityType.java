package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for Minecraft's EntityType: one per entity class.
public class EntityType {

    private static final Map<Class<?>, EntityType> TYPES = new ConcurrentHashMap<>();

    public static EntityType of(Class<?> entityClass) {
        return TYPES.computeIfAbsent(entityClass, c -> new EntityType());
    }
}
