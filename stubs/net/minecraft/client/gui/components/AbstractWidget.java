// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.components.AbstractWidget: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { // getX
        return x;
    }

    public int m_252907_() { // getY
        return y;
    }

    public int m_5711_() { // getWidth
        return width;
    }

    public int m_93694_() { // getHeight
        return height;
    }

    public Component m_6035_() { // getMessage
        return message;
    }

    public void m_93666_(Component message) { // setMessage
        this.message = message;
    }

    public abstract void m_5716_(double mouseX, double mouseY); // onClick

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        // A successful click plays no button sound here, unlike the real widget.
        if (!f_93623_ || !f_93624_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        if (!f_93624_) return;
        // Plain filled boxes with no hover highlight, whereas the real widget tracks hover state
        // and draws the button texture.
        graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        graphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, f_93623_ ? 0xFF6F6F6F : 0xFF2C2C2C);
        graphics.m_280509_(x + 1, y + height - 3, x + width - 1, y + height - 1, f_93623_ ? 0xFF4C4C4C : 0xFF1C1C1C);
        graphics.m_280137_(Minecraft.m_91087_().f_91062_, message.getString(), x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
}
