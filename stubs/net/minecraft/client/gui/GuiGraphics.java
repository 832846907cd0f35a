// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.GuiGraphics: draws onto a GUI-scaled image and records text and textures.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    private final Graphics2D g;
    private final List<String> text = new ArrayList<>();
    private final List<ResourceLocation> blits = new ArrayList<>();

    /**
     * The Minecraft argument is ignored and drawing goes onto the given image through AWT, while
     * the real class renders through the game's buffers.
     */
    public GuiGraphics(Minecraft minecraft, BufferedImage canvas) {
        g = canvas.createGraphics();
    }

    public List<String> drawnText() {
        return text;
    }

    public List<ResourceLocation> blitted() {
        return blits;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { // fill
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int rgb) { // drawCenteredString
        m_280137_(font, text.getString(), centerX, y, rgb);
    }

    public void m_280137_(Font font, String text, int centerX, int y, int rgb) { // drawCenteredString
        m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, rgb, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) { // drawString
        this.text.add(text);
        int argb = (rgb & 0xFC000000) == 0 ? rgb | 0xFF000000 : rgb;
        g.setFont(font.awt);
        if (shadow) {
            g.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            g.drawString(text, x + 1, y + 8);
        }
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + 7);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { // blit
        blits.add(texture);
        BufferedImage image = TEXTURES.computeIfAbsent(texture, GuiGraphics::load);
        Graphics2D clip = (Graphics2D) g.create(x, y, width, height);
        clip.translate(-u, -v);
        clip.scale(texWidth / (double) image.getWidth(), texHeight / (double) image.getHeight());
        clip.drawImage(image, 0, 0, null);
        clip.dispose();
    }

    private static BufferedImage load(ResourceLocation texture) {
        try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream("assets/" + texture.m_135827_() + "/" + texture.m_135815_())) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image != null) return image;
        } catch (IOException ignored) {
        }
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 256; i++) missing.setRGB(i % 16, i / 16, (i % 16 < 8) ^ (i / 16 < 8) ? 0xFFF800F8 : 0xFF000000);
        return missing;
    }

    public void m_280480_(ItemStack stack, int x, int y) { // renderItem
        // Fills a 16x16 opaque square, colored by the hash of the stack's text, instead of
        // rendering the item model as the real class does.
        m_280509_(x, y, x + 16, y + 16, 0xFF000000 | stack.toString().hashCode());
    }
}
