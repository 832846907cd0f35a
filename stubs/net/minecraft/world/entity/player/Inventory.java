// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    /**
     * Takes the first empty slot, never merging into matching stacks; no armor or offhand slots
     * exist.
     */
    public boolean m_36054_(ItemStack stack) { // add
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void m_36006_(Inventory other) { // replaceWith
        System.arraycopy(other.items, 0, items, 0, items.length);
    }

    public List<ItemStack> removeAll() {
        List<ItemStack> all = contents();
        java.util.Arrays.fill(items, null);
        return all;
    }

    public List<ItemStack> contents() {
        List<ItemStack> all = new ArrayList<>();
        for (ItemStack stack : items) {
            if (stack != null) {
                all.add(stack);
            }
        }
        return all;
    }
}
