// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.StateHolder: an owner with property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_; // owner
    protected final Map<Property<?>, Comparable<?>> values;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = values;
    }

    protected abstract S with(Map<Property<?>, Comparable<?>> values);

    public boolean m_61138_(Property<?> property) { // hasProperty
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + f_61112_);
        }
        return (T) value;
    }

    /**
     * Any value is accepted and a new state is built on each call; Minecraft rejects values the
     * property does not allow and returns one shared, cached state.
     */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) { // setValue
        m_61143_(property);
        Map<Property<?>, Comparable<?>> copy = new java.util.HashMap<>(values);
        copy.put(property, value);
        return with(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StateHolder<?, ?> s && s.f_61112_ == f_61112_ && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return f_61112_.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        Map<String, Comparable<?>> named = new TreeMap<>();
        values.forEach((p, v) -> named.put(p.m_61708_(), v));
        return f_61112_ + (named.isEmpty() ? "" : named.toString().replace('{', '[').replace('}', ']').replace(" ", ""));
    }
}
