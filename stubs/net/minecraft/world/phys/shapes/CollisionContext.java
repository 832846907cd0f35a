// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.shapes.CollisionContext: what asks for a shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { // empty
        return new CollisionContext() {
        };
    }
}
