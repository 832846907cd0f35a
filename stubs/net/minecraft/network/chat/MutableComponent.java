// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.MutableComponent: literal or translatable text with formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) { // withStyle
        this.formats.addAll(List.of(formats));
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) { // withStyle
        formats.add(format);
        return this;
    }

    public List<ChatFormatting> formats() {
        return formats;
    }

    @Override
    public String getString() {
        // Unlike Minecraft, no translation arguments or siblings are joined in; a missing key
        // still reads as itself.
        return text != null ? text : Language.m_128107_().m_6834_(key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
