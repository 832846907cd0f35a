/*
 * Draws a dark full-screen panel showing the screen's title, with a translucent black band behind
 * the text whose alpha rises and falls over time. m_86600_ advances a tick counter, and m_88315_
 * combines that counter with the partial tick so the pulse moves smoothly between ticks.
 */
package com.pelvovio.pelvovio.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class FakeRestoringChunksScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("pelvovio", "textures/gui/corruption.png");
    /**
     * Counts calls to m_86600_, starting at 0 for each new screen, and drives the phase of the
     * pulse.
     */
    private int renderTicks;

    public FakeRestoringChunksScreen() {
        super(Component.m_237115_("screen.pelvovio.restoring_chunks"));
    }

    @Override
    public boolean m_7043_() { // isPauseScreen
        return false;
    }

    @Override
    public void m_86600_() {
        renderTicks++;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Alpha pulsing between 120 and 200
        int pulse = 120 + Mth.m_14107_((Math.sin((renderTicks + partialTick) * 0.22F) + 1.0) * 40.0);

        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF040404);
        // pulse << 24 moves the alpha into the top byte with black RGB; the band runs from 28 px
        // above the vertical centre to 28 px below it.
        graphics.m_280509_(0, this.f_96544_ / 2 - 28, this.f_96543_, this.f_96544_ / 2 + 28, pulse << 24);

        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, (this.f_96544_ / 2) - 8, 0xD4D4D4);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("..."), this.f_96543_ / 2, (this.f_96544_ / 2) + 10, 0x6D0000);
    }
}
