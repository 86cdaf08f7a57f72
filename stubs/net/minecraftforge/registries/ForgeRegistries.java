/*
 * Keeps only a value-to-key map, so registering a value again replaces its earlier key.
 */
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

// Stand-in for Forge's ForgeRegistries: the entity type registry.
public class ForgeRegistries {

    public static final Registry<EntityType> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> {

        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation key, V value) {
            keys.put(value, key);
        }

        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }
    }
}
