/*
 * Shows a full-screen warning text block with a single Okay button in front of another screen. The
 * button's handler calls m_7379_, which passes the screen given to the constructor to
 * f_96541_.m_91152_. The warning therefore stands between the caller and whatever screen it wants
 * shown next.
 */
package com.pelvovio.pelvovio.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EpilepsyWarningScreen extends Screen {

    /**
     * Screen handed on when the warning is dismissed; it is stored exactly as passed in and is not
     * checked for null.
     */
    private final Screen nextScreen;

    public EpilepsyWarningScreen(Screen nextScreen) {
        super(Component.m_237113_("Warning"));
        this.nextScreen = nextScreen;
    }

    /**
     * The button is 100 wide, so x = width/2 - 50 centres it, and y = height - 54 keeps it 54 px
     * above the bottom edge: at height 240 it starts at y 186 and ends at 206.
     */
    @Override
    protected void m_7856_() {
        // "Okay" button centered near the bottom edge
        m_142416_(Button.m_253074_(Component.m_237113_("Okay"), b -> m_7379_())
                .m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 54, 100, 20)
                .m_253136_());
    }

    /**
     * Reached both from the Okay button's handler and from any other caller of m_7379_, so every
     * exit path goes to nextScreen.
     */
    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(nextScreen);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Default screen background
        this.m_280273_(graphics);

        // Covers the default background with a near-opaque dark fill (alpha F0) so the grey and
        // red text lines stay readable.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xF0080808);

        // Centered warning text lines
        graphics.m_280653_(this.f_96547_, Component.m_237113_("EPILEPSY WARNING"), this.f_96543_ / 2, 34, 0xFF5555);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("This mod contains flashing visuals, sudden overlays,"), this.f_96543_ / 2, 78, 0xE0E0E0);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("glitch effects, loud audio spikes, fake crashes and"), this.f_96543_ / 2, 92, 0xE0E0E0);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("aggressive horror events that may disturb some players."), this.f_96543_ / 2, 106, 0xE0E0E0);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("Play carefully. Headphones are not recommended."), this.f_96543_ / 2, 138, 0xC8C8C8);

        // super is called last so the Okay button draws on top of the fill and text; drawn
        // earlier, the 0xF0 fill would paint over it.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }
}
