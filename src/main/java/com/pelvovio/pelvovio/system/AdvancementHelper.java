/*
 * Completes a mod advancement for a server player by looking it up by path under the "pelvovio"
 * namespace and awarding its criteria.
 */
package com.pelvovio.pelvovio.system;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public final class AdvancementHelper {
    private AdvancementHelper() {
    }

    public static void grant(ServerPlayer player, String path) {
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(new ResourceLocation("pelvovio", path));
        // An unknown path yields null and the method returns without doing anything, so a mistyped
        // path fails silently.
        if (advancement == null) {
            return;
        }

        // Award every remaining criterion so the advancement completes at once
        PlayerAdvancements advancements = player.m_8960_();
        for (String criterion : advancements.m_135996_(advancement).m_8219_()) {
            advancements.m_135988_(advancement, criterion);
        }
    }
}
