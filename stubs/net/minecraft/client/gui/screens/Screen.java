// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screens.Screen: only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_; // title
    protected int f_96543_; // width
    protected int f_96544_; // height
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() { // getTitle
        return f_96539_;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) { // init
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() { // init
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) { // addRenderableWidget
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() { // children
        return children;
    }

    public void m_7379_() { // onClose
        f_96541_.m_91152_(null);
    }

    public boolean m_6913_() { // shouldCloseOnEsc
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) { // keyPressed
        // Only Escape is handled; the real screen also moves focus with Tab and the arrow keys.
        if (key != GLFW.GLFW_KEY_ESCAPE || !m_6913_()) return false;
        m_7379_();
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        for (Renderable renderable : renderables) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics graphics) { // renderBackground
        // Two flat halves replace the real vertical gradient between these two colors, and there
        // is no dirt background for when no level is loaded.
        graphics.m_280509_(0, 0, f_96543_, f_96544_ / 2, 0xC0101010);
        graphics.m_280509_(0, f_96544_ / 2, f_96543_, f_96544_, 0xD0101010);
    }

    public boolean m_7043_() { // isPauseScreen
        return true;
    }

    public void m_86600_() { // tick
    }
}
