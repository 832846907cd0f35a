// Stand-in for Minecraft 1.20.1's net.minecraft.ChatFormatting: only the formats the mod names.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, RED, YELLOW, GRAY, BOLD, ITALIC
}
