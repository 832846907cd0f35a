/*
 * Offers a resource pack stored inside the mod file under resourcepacks/pelvovio_nostalgia to the
 * client pack repository, and switches it on or off at runtime. onAddPackFinders adds the pack to
 * the repository during pack discovery, which toggle relies on. toggle edits a copy of the current
 * selection, writes it back to the repository and to the game options, and reports whether the
 * pack ended up selected.
 */
package com.pelvovio.pelvovio.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.pelvovio.pelvovio.PelvoVioMod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.ModList;

public final class ClientNostalgiaManager {
    public static final String PACK_ID = "pelvovio_nostalgia";

    private ClientNostalgiaManager() {
    }

    public static void onAddPackFinders(AddPackFindersEvent event) {
        // The same event also fires for other pack types, which are ignored so the pack appears
        // only among client resources.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) {
            return;
        }
        var mod = ModList.get().getModFileById(PelvoVioMod.MOD_ID).getFile();
        Path path = mod.findResource("resourcepacks/" + PACK_ID);
        // The lambda builds a fresh PathPackResources over the mod-file path for the requested
        // name, and Position.TOP places the pack at the top of the ordering.
        RepositorySource source = onLoad -> onLoad.accept(Pack.m_245429_(PACK_ID,
                Component.m_237113_("Corrupt World Nostalgia"),
                false,
                name -> new PathPackResources(name, path, true),
                PackType.CLIENT_RESOURCES,
                Pack.Position.TOP,
                PackSource.f_10528_));
        event.addRepositorySource(source);
    }

    public static int toggle() {
        var minecraft = Minecraft.m_91087_();
        minecraft.m_91099_().m_10506_();
        // Copied into an ArrayList so it can be edited; adding appends, so the pack goes to the
        // end of the selection list.
        List<String> selected = new ArrayList<>(minecraft.m_91099_().m_10523_());
        boolean enabled;
        // Example: with selection [X], the first call gives [X, pelvovio_nostalgia] and returns 1,
        // and a second call gives [X] again and returns 0.
        if (selected.contains(PACK_ID)) {
            selected.remove(PACK_ID);
            enabled = false;
        } else {
            selected.add(PACK_ID);
            enabled = true;
        }
        minecraft.m_91099_().m_10509_(selected);

        // The options list is cleared and refilled from the same list so it matches the repository
        // selection exactly, in the same order.
        minecraft.f_91066_.f_92117_.clear();
        minecraft.f_91066_.f_92117_.addAll(selected);
        minecraft.f_91066_.m_92169_();
        minecraft.m_91391_();
        return enabled ? 1 : 0;
    }
}
