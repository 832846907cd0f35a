// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screens.TitleScreen: the four main buttons at vanilla positions.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    static {
        net.minecraft.locale.Language.m_128107_().put("narrator.screen.title", "Title Screen");
    }

    public TitleScreen() {
        super(Component.m_237115_("narrator.screen.title"));
    }

    @Override
    protected void m_7856_() { // init
        int x = f_96543_ / 2 - 100;
        int y = f_96544_ / 4 + 48;
        // Singleplayer joins a world at once instead of opening world selection, and Multiplayer
        // and Options do nothing, where the real buttons open their screens.
        m_142416_(Button.m_253074_(Component.m_237113_("Singleplayer"), b -> f_96541_.joinSingleplayer()).m_252987_(x, y, 200, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Multiplayer"), b -> { }).m_252987_(x, y + 24, 200, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Options..."), b -> { }).m_252987_(x, y + 84, 98, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Quit Game"), b -> f_96541_.m_91395_()).m_252987_(x + 102, y + 84, 98, 20).m_253136_());
    }

    @Override
    public boolean m_6913_() { // shouldCloseOnEsc
        return false;
    }

    @Override
    public boolean m_7043_() { // isPauseScreen
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        // A flat fill and plain text replace the real panorama and logo.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF182028);
        graphics.m_280137_(f_96547_, "MINECRAFT", f_96543_ / 2, 42, 0xFFFFFF);
        graphics.m_280056_(f_96547_, "Minecraft 1.20.1 (Forge)", 2, f_96544_ - 10, 0xFFFFFF, true);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
