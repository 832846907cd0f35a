// Stand-in for Minecraft 1.20.1's net.minecraft.util.RandomSource: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { // create
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() {
                return random.nextDouble();
            }

            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public float m_188501_() {
                return random.nextFloat();
            }

            public boolean m_188499_() {
                return random.nextBoolean();
            }
        };
    }

    double m_188500_(); // nextDouble

    int m_188503_(int bound); // nextInt

    float m_188501_(); // nextFloat

    boolean m_188499_(); // nextBoolean
}
