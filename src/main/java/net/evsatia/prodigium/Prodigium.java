/*
 * Mod entry point: its constructor hands ProdigiumConfig.SPEC to the loader, which reads and
 * corrects the common TOML against it after construction.
 */
package net.evsatia.prodigium;

import net.evsatia.prodigium.config.ProdigiumConfig;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Registers the common config, config/prodigium-common.toml.
 */
@Mod("prodigium")
public class Prodigium {

    public Prodigium() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ProdigiumConfig.SPEC);
    }
}
