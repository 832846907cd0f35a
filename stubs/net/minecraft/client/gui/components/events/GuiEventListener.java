// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.components.events.GuiEventListener: only what the mod calls.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        return false;
    }

    default boolean m_7933_(int key, int scancode, int modifiers) { // keyPressed
        return false;
    }
}
