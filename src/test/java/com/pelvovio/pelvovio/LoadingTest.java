/*
 * Boots the game without entering a world and checks in one test that the mod's content is in
 * place: the gate block and its item, the Corrupt World creative tab, two sounds, three entity
 * types with their sizes and default attributes, the main network channel, three entity renderers,
 * a pelvovio_nostalgia entry and the warning screen after the first tick. Each check reads Forge
 * registries or the client held by the shared game, so no player or level is needed.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import com.pelvovio.pelvovio.registry.ModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        boot();
    }

    @Test
    void modRegistersItsContent() {
        ResourceLocation gate = new ResourceLocation("pelvovio", "infinity_stone_gate");
        // One id must resolve in both registries, so the gate's item is registered under the
        // block's own path.
        assertTrue(ForgeRegistries.BLOCKS.containsKey(gate) && ForgeRegistries.ITEMS.containsKey(gate));
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("pelvovio", "corrupt_world"));
        assertEquals("Corrupt World", tab.m_40786_().getString());
        // Comparing with List.of(gate) makes this exact: the tab must list one stack, and its item
        // must map back to the gate id.
        assertEquals(List.of(gate), tab.m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList());
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("pelvovio", "countdown_hunt")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("pelvovio", "cave_seeker_jumpscare")));
        assertEquals(0.95F, ModEntities.CAVE_SEEKER.get().width());
        assertEquals(2.75F, ModEntities.CAVE_SEEKER.get().height());
        assertEquals(1.95F, ModEntities.CORRUPTED_STEVE.get().height());
        assertEquals(34.0D, DefaultAttributes.m_22297_(ModEntities.CAVE_SEEKER.get()).m_22245_(Attributes.f_22276_));
        assertEquals(16.0D, DefaultAttributes.m_22297_(ModEntities.HEROBRINE.get()).m_22245_(Attributes.f_22276_));
        assertEquals(24.0D, DefaultAttributes.m_22297_(ModEntities.CORRUPTED_STEVE.get()).m_22245_(Attributes.f_22276_));
        assertTrue(NetworkRegistry.channels().containsKey(new ResourceLocation("pelvovio", "main")));
        Minecraft mc = game.minecraft();
        assertEquals(3, mc.renderers().size());
        assertTrue(mc.m_91099_().m_10514_().contains("pelvovio_nostalgia"));
        assertTrue(run("tick").contains("[screen] EpilepsyWarningScreen"));
    }
}
