// Stand-in for Forge 1.20.1's net.minecraftforge.common.ForgeConfigSpec: only what the mod calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.IConfigSpec;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    @Override
    public void acceptConfig(CommentedConfig data) {
        boolean corrected = false;
        for (ConfigValue<?> v : values) corrected |= v.load(data);
        // Saves only when a value was corrected, and unlike Forge, keys the spec does not define
        // stay in the file.
        if (corrected && data instanceof FileConfig file) file.save();
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        String comment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, new ForgeConfigSpec(values));
        }

        public Builder push(String path) {
            section.add(path);
            return this;
        }

        public Builder pop() {
            // Popping with no open section throws IndexOutOfBoundsException here, where Forge
            // raises IllegalArgumentException.
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return add(new DoubleValue(), path, def, "Range: " + min + " ~ " + max,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        public IntValue defineInRange(String path, int def, int min, int max) {
            return add(new IntValue(), path, def, "Range: " + min + " ~ " + max, raw -> raw instanceof Number n
                    && !(raw instanceof Double) && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null);
        }

        public BooleanValue define(String path, boolean def) {
            return add(new BooleanValue(), path, def, null, raw -> raw instanceof Boolean b ? b : null);
        }

        private <T, V extends ConfigValue<T>> V add(V v, String path, T def, String range, Function<Object, T> parse) {
            v.path = new ArrayList<>(section);
            v.path.add(path);
            v.def = def;
            v.parse = parse;
            v.comment = comment == null ? range : range == null ? comment : comment + "\n" + range;
            comment = null;
            values.add(v);
            return v;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        List<String> path;
        T def;
        String comment;
        Function<Object, T> parse;
        private T value;

        private boolean load(CommentedConfig data) {
            if (comment != null) data.setComment(path, comment);
            Object raw = data.get(path);
            value = parse.apply(raw);
            if (value != null) return false;
            LOGGER.warn("Incorrect key {} was corrected from {} to its default, {}.", String.join(".", path), raw, def);
            data.set(path, value = def);
            return true;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
