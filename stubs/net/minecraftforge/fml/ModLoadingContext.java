package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

// Stand-in for Forge's ModLoadingContext: takes the configs that the mod being constructed registers.
public class ModLoadingContext {

    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    final List<ModConfig> configs = new ArrayList<>();
    String modId;

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }
}
