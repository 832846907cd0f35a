/*
 * Client-side singleton that counts down an armed delay on each client tick and then throws a
 * ReportedException carrying a custom crash report. armCrash sets the countdown, and onClientTick
 * has to be subscribed to the Forge event bus to advance it. A chat warning appears at two fixed
 * points before the throw.
 */
package com.pelvovio.pelvovio.system.crash;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class CrashSimulationSystem {
    public static final CrashSimulationSystem INSTANCE = new CrashSimulationSystem();

    /**
     * -1 means disarmed; a value of 0 or more is the number of END ticks remaining.
     */
    private int pendingCrashTicks = -1;

    private CrashSimulationSystem() {
    }

    public void armCrash(int delayTicks) {
        // Keeps the earliest pending crash: with 100 pending, armCrash(60) shortens it to 60,
        // while armCrash(200) is ignored.
        if (pendingCrashTicks < 0 || delayTicks < pendingCrashTicks) {
            pendingCrashTicks = delayTicks;
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || pendingCrashTicks < 0) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // With no local player the countdown is disarmed rather than left running.
        if (player == null) {
            pendingCrashTicks = -1;
            return;
        }

        // Checked before the decrement, so arming with 60 warns on the 21st and 41st ticks and
        // throws on the 60th.
        if (pendingCrashTicks == 40 || pendingCrashTicks == 20) {
            player.m_5661_(Component.m_237113_("[FATAL] Corrupt World accessed forbidden memory"), false);
        }

        pendingCrashTicks--;
        // Reset to -1 before throwing, so a caught exception does not make the next tick throw
        // again. Arming with 0 throws on the very next tick.
        if (pendingCrashTicks <= 0) {
            pendingCrashTicks = -1;
            throw createCrash();
        }
    }

    private ReportedException createCrash() {
        RuntimeException cause = new RuntimeException("Corrupt World accessed forbidden memory");
        CrashReport report = CrashReport.m_127521_(cause, "Corrupt World infection");
        CrashReportCategory category = report.m_127514_("Corrupt World");
        category.m_128159_("Signal", "HE IS INSIDE YOUR WORLD");
        category.m_128159_("Warning", "YOU SHOULD NOT HAVE OPENED THIS");
        category.m_128159_("Session", "SESSION CORRUPTED");
        return new ReportedException(report);
    }
}
