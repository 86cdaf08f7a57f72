package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

// Stand-in for Forge's loader (FML on ModLauncher): a Java agent that applies the mixins, then loads the
// mod and its configs from the game dir (the working directory), as the game does at start.
public class Launcher {

    public static void premain(String mixinConfig, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        Mixins.addConfiguration(mixinConfig);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable e) {
                    // The JVM would load the class unmixed: a mixin that fails to apply stops the game instead
                    e.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
        loadMod();
        loadConfigs(Path.of(""));
    }

    public static void main(String[] args) {
        for (ModConfig config : ModLoadingContext.get().configs) {
            System.out.println("Loaded mod " + config.modId() + ", config: " + Path.of("config", config.fileName()).toAbsolutePath());
        }
    }

    // Constructs the @Mod class found beside META-INF/mods.toml and registers its Forge bus subscribers; the
    // classes are read before any is loaded, as a mixin class must never be
    private static void loadMod() throws Exception {
        try (Stream<Path> files = Files.walk(Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).getParent().getParent())) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                String annotations = node.visibleAnnotations == null ? "" : node.visibleAnnotations.stream().map(annotation -> annotation.desc).toList().toString();
                if (annotations.contains("Lnet/minecraftforge/fml/common/Mod;")) {
                    Class<?> mod = Class.forName(node.name.replace('/', '.'));
                    ModLoadingContext.get().modId = mod.getAnnotation(Mod.class).value();
                    mod.getConstructor().newInstance();
                } else if (annotations.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    MinecraftForge.EVENT_BUS.register(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
    }

    // Reads each registered config from <game dir>/config, and writes it back where a value was missing or invalid
    public static void loadConfigs(Path gameDir) throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config").resolve(config.fileName());
            Files.createDirectories(file.getParent());
            try (CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
                data.load();
                if (config.spec().correct(data)) data.save();
            }
        }
    }
}
