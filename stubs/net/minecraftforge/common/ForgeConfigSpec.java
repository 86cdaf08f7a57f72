package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;

// Stand-in for Forge's ForgeConfigSpec: commented values in sections, with defaults and ranges.
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    // Puts the default in place of each missing or invalid value; true when the config changed, and then
    // every comment is written too
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            changed |= value.load(config);
        }
        // Comments are set only when a value changed, unlike Forge, which also rewrites a
        // differing comment and drops keys the spec lacks.
        if (changed) comments.forEach(config::setComment);
        // Marks the spec loaded; in Forge, correct does not, and the spec counts as loaded once
        // the loader hands it its config.
        loaded = true;
        return changed;
    }

    public static class ConfigValue<T> {

        List<String> path;
        T defaultValue;
        Function<Object, T> parse;
        private T value;

        public T get() {
            return value;
        }

        private boolean load(CommentedConfig config) {
            value = parse.apply(config.get(path));
            if (value != null) return false;
            config.set(path, defaultValue);
            value = defaultValue;
            return true;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            spec.comments.put(List.copyOf(section), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return define(new BooleanValue(), key, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return define(new DoubleValue(), key, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return define(new IntValue(), key, defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max ? i : null);
        }

        private <T, V extends ConfigValue<T>> V define(V value, String key, T defaultValue, Function<Object, T> parse) {
            value.path = new ArrayList<>(section);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.parse = parse;
            spec.values.add(value);
            spec.comments.put(value.path, comment);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }
}
