package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

// Stand-in for Forge's ModConfig: a mod's config spec and the file it is kept in.
public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {

    public enum Type { COMMON }

    public String fileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }
}
