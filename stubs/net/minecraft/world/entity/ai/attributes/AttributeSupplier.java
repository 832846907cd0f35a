// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeSupplier: an entity type's base attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Map.copyOf(values);
    }

    public static Builder m_22244_() { // builder
        return new Builder();
    }

    public double m_22245_(Attribute attribute) { // getValue
        Double value = values.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder m_22268_(Attribute attribute, double value) { // add
            values.put(attribute, value);
            return this;
        }

        public Builder m_22266_(Attribute attribute) { // add
            return m_22268_(attribute, attribute.m_22082_());
        }

        /**
         * Later adds still work here; Minecraft's frozen builder throws
         * UnsupportedOperationException.
         */
        public AttributeSupplier m_22265_() { // build
            return new AttributeSupplier(values);
        }
    }
}
