/*
 * Drives client-side horror effects: timed overlays, a fake loading screen, jumpscares, a
 * reddening moon, title-screen glitches, a disabled quit button and window shaking. Each effect
 * has a tick counter in the single shared instance. The force methods and onClientTick set a
 * counter, onClientTick lowers every counter by one each tick, and the render handlers draw an
 * effect only while its counter is above zero. Random triggers start only once CorruptionScaler
 * reports at least five elapsed days, and their odds are scaled by horrorPressure. The counters
 * and flags live in one instance, so all handlers see the same state.
 */
package com.pelvovio.pelvovio.system.error;

import com.pelvovio.pelvovio.client.screen.EpilepsyWarningScreen;
import com.pelvovio.pelvovio.client.screen.FakeRestoringChunksScreen;
import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;
import com.pelvovio.pelvovio.registry.ModSounds;
import com.pelvovio.pelvovio.system.CorruptionScaler;
import com.pelvovio.pelvovio.system.crash.CrashSimulationSystem;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public final class FakeErrorSystem {
    /**
     * Only shared instance; the constructor is private, so all event handlers and callers share
     * the counters below.
     */
    public static final FakeErrorSystem INSTANCE = new FakeErrorSystem();

    private static final ResourceLocation JUMPSCARE_CAVE_SEEKER
            = new ResourceLocation("pelvovio", "textures/gui/jumpscare_cave_seeker.png");
    private static final ResourceLocation JUMPSCARE_CORRUPTED_STEVE
            = new ResourceLocation("pelvovio", "textures/gui/jumpscare_corrupted_steve.png");
    private static final ResourceLocation MOON_PHASES
            = new ResourceLocation("minecraft", "textures/environment/moon_phases.png");

    /**
     * Each *Ticks field is a countdown that onClientTick lowers by one per tick while a player and
     * f_91073_ exist, floored at zero; a value above zero means that effect is active.
     */
    private int overlayTicks;
    private int missingTextureTicks;
    private int inventorySpoofTicks;
    private int nightFogTicks;
    private int loadingScreenTicks;
    private int screenshotGhostTicks;
    private int jumpscareTicks;
    private int corruptedSteveJumpscareTicks;
    private int whiteFogTicks;
    private int menuGlitchTicks;
    private int gameplayGlitchTicks;
    /**
     * Minimum gap, in ticks, between proximity-triggered cave seeker jumpscares; set to 70 after
     * each one.
     */
    private int caveJumpscareCooldown;
    private int windowPanicTicks;
    /**
     * Window position recorded by forceWindowPanic; the shake offsets are added to it and the
     * window is put back there afterwards.
     */
    private int windowBaseX;
    private int windowBaseY;
    private boolean steveTabVisible;
    /**
     * True from forceWindowPanic until onClientTick has restored the window position once
     * windowPanicTicks reaches zero.
     */
    private boolean windowPanicPrimed;
    /**
     * Key state from the previous tick, so F2 triggers the ghost only on the press edge and not on
     * every tick it is held.
     */
    private boolean lastScreenshotKey;
    /**
     * Kept on the shared instance, so the epilepsy warning shows once per run, on the first title
     * screen seen.
     */
    private boolean warningSeenThisBoot;

    private FakeErrorSystem() {
    }

    public void forceJumpscare() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Does nothing when f_91074_ is null, because the jumpscare plays its sound at that
        // player's position.
        if (minecraft.f_91074_ != null) triggerCaveSeekerJumpscare(minecraft.f_91074_, minecraft.f_91074_.m_217043_());
    }

    public void forceLoadingScreen() {
        Minecraft minecraft = Minecraft.m_91087_();
        // The screen is cleared by onClientTick once this reaches zero, but the counter only falls
        // while a player and f_91073_ exist.
        loadingScreenTicks = 50;
        minecraft.m_91152_(new FakeRestoringChunksScreen());
    }

    public void forceOverlay() {
        // Math.max lets a forced effect extend a running one but never shorten it; the same rule
        // holds in the other force methods.
        overlayTicks = Math.max(overlayTicks, 30);
        missingTextureTicks = Math.max(missingTextureTicks, 20);
    }

    public void forceTextureLoss() {
        missingTextureTicks = Math.max(missingTextureTicks, 200);
        inventorySpoofTicks = Math.max(inventorySpoofTicks, 200);
    }
    public void forceCountdownHuntStart() {
    Minecraft minecraft = Minecraft.m_91087_();
    // Needs both f_91074_ and f_91073_ to be present, otherwise returns without playing the sound.
    if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) return;

    minecraft.m_91106_().m_120367_(
            SimpleSoundInstance.m_119745_(
                    ModSounds.COUNTDOWN_HUNT.get()
            )
    );
}

    public void forceWhiteFog() {
        whiteFogTicks = Math.max(whiteFogTicks, 200);
    }

    public void forceSteveJoin() {
        // Stays true from here on; onRenderOverlay then draws the fake tab entry whenever TAB is
        // held with f_91080_ null.
        steveTabVisible = true;
    }

    public void forceGameplayGlitch() {
        gameplayGlitchTicks = Math.max(gameplayGlitchTicks, 200);
    }

    public void forceCorruptedSteveJumpscare() {
        // Also raises overlayTicks so a dark overlay sits under the Steve image, which
        // onRenderOverlay draws first.
        corruptedSteveJumpscareTicks = Math.max(corruptedSteveJumpscareTicks, 24);
        overlayTicks = Math.max(overlayTicks, 20);
    }

    public void forceMinimizeWindow() {
        Minecraft minecraft = Minecraft.m_91087_();
        long window = minecraft.m_91268_().m_85439_();
        GLFW.glfwIconifyWindow(window);
    }

    public void forceWindowPanic() {
        Minecraft minecraft = Minecraft.m_91087_();
        long window = minecraft.m_91268_().m_85439_();

        // Leave fullscreen first so the window can be moved around
        if (GLFW.glfwGetWindowMonitor(window) != 0L) {
            // A nonzero monitor handle means fullscreen; passing monitor 0 switches to windowed
            // mode at 960x540, placed at 120,120.
            GLFW.glfwSetWindowMonitor(window, 0L, 120, 120, 960, 540, GLFW.GLFW_DONT_CARE);
        } else {
            GLFW.glfwSetWindowSize(window, 960, 540);
            GLFW.glfwSetWindowPos(window, 120, 120);
        }

        int[] x = new int[1];
        int[] y = new int[1];
        // The position is read back and not assumed, because the window system may put the window
        // somewhere other than 120,120.
        GLFW.glfwGetWindowPos(window, x, y);
        windowBaseX = x[0];
        windowBaseY = y[0];
        windowPanicPrimed = true;
        windowPanicTicks = 80;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, on the END phase only; without this check every counter would fall
        // twice per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null || minecraft.f_91073_ == null) {
            // Checked before the menu glitch and returns at once, so the warning replaces the
            // title screen on its first tick and the glitch waits until later.
            if (minecraft.f_91080_ instanceof TitleScreen && !warningSeenThisBoot) {
                warningSeenThisBoot = true;
                minecraft.m_91152_(new EpilepsyWarningScreen(minecraft.f_91080_));
                return;
            }
            if (minecraft.f_91080_ instanceof TitleScreen) {
                if (menuGlitchTicks > 0) menuGlitchTicks--;
                // About an 8% chance per tick; (int)(Math.random() * 7) is 0 to 6, so a glitch
                // lasts 4 to 10 ticks, and Math.max keeps a longer one running.
                if (Math.random() < 0.08D) menuGlitchTicks = Math.max(menuGlitchTicks, 4 + (int) (Math.random() * 7));
            }
            return;
        }

        overlayTicks = Math.max(0, overlayTicks - 1);
        missingTextureTicks = Math.max(0, missingTextureTicks - 1);
        inventorySpoofTicks = Math.max(0, inventorySpoofTicks - 1);
        nightFogTicks = Math.max(0, nightFogTicks - 1);
        screenshotGhostTicks = Math.max(0, screenshotGhostTicks - 1);
        loadingScreenTicks = Math.max(0, loadingScreenTicks - 1);
        jumpscareTicks = Math.max(0, jumpscareTicks - 1);
        corruptedSteveJumpscareTicks = Math.max(0, corruptedSteveJumpscareTicks - 1);
        whiteFogTicks = Math.max(0, whiteFogTicks - 1);
        menuGlitchTicks = Math.max(0, menuGlitchTicks - 1);
        gameplayGlitchTicks = Math.max(0, gameplayGlitchTicks - 1);
        caveJumpscareCooldown = Math.max(0, caveJumpscareCooldown - 1);
        windowPanicTicks = Math.max(0, windowPanicTicks - 1);

        // Closes the fake loading screen only if it is still the current screen, so a screen the
        // player opened in the meantime stays open.
        if (loadingScreenTicks == 0 && minecraft.f_91080_ instanceof FakeRestoringChunksScreen) {
            minecraft.m_91152_(null);
        }
        // Runs before the m_91104_ check, so the shake and its timed restore go on even when that
        // check returns early.
        if (windowPanicPrimed) {
            long window = minecraft.m_91268_().m_85439_();
            if (windowPanicTicks > 0) {
                // randomRange(-18, 18) passes a bound of 37, giving offsets from -18 to 18 around
                // the recorded position; the vertical range is -14 to 14.
                int shakeX = windowBaseX + randomRange(player.m_217043_(), -18, 18);
                int shakeY = windowBaseY + randomRange(player.m_217043_(), -14, 14);
                GLFW.glfwSetWindowPos(window, shakeX, shakeY);
            } else {
                // Puts the window back at the recorded position on the first tick the counter is
                // zero, then clears the flag so this happens once.
                GLFW.glfwSetWindowPos(window, windowBaseX, windowBaseY);
                windowPanicPrimed = false;
            }
        }

        // The counters above keep falling regardless; from here on, the random triggers run only
        // when m_91104_ returns false.
        if (minecraft.m_91104_()) return;

        int days = CorruptionScaler.elapsedDays(minecraft.f_91073_);
        // No random effect triggers before day five, though forced effects and running counters
        // still work.
        if (days < 5) return;

        float pressure = horrorPressure(player);
        RandomSource random = player.m_217043_();
        List<CaveSeekerEntity> nearbySeekers = player.m_9236_().m_45976_(
                CaveSeekerEntity.class,
                player.m_20191_().m_82400_(18.0D)
        );
        if (!nearbySeekers.isEmpty()) {
            // Only the first seeker in the list is checked, even when several are within the
            // 18-block box.
            CaveSeekerEntity focus = nearbySeekers.get(0);
            boolean closeOrRushing = focus.isRushing() || focus.m_20280_(player) < 16.0D;
            // The 70-tick cooldown keeps a seeker that stays close from re-triggering the
            // jumpscare every tick.
            if (closeOrRushing && caveJumpscareCooldown == 0) {
                triggerCaveSeekerJumpscare(player, random);
                caveJumpscareCooldown = 70;
            }
        }

        if (minecraft.f_91080_ instanceof TitleScreen && random.m_188500_() < 0.06D) {
            menuGlitchTicks = 3 + random.m_188503_(8);
        }

        // Checked only when f_19797_ is a multiple of 120, so these two rolls happen at most once
        // per 120 ticks.
        if (player.f_19797_ % 120 == 0) {
            // The configured chance is scaled by corruption and then by pressure; with a scaled
            // chance of 0.1 and pressure 1.5, the roll succeeds 15% of the time.
            if (random.m_188500_() < CorruptionScaler.scaleChance(player.m_9236_(), PelvoVioConfig.overlayChance()) * pressure) {
                overlayTicks = 18 + random.m_188503_(20);
            }
            if (PelvoVioConfig.allowFakeCrash() && random.m_188500_() < CorruptionScaler.scaleChance(player.m_9236_(), PelvoVioConfig.fakeCrashChance()) * pressure) {
                CrashSimulationSystem.INSTANCE.armCrash(40);
            }
        }

        // Needs a pressure above 0.45; at pressure 1.0 the per-tick chance is 0.02, so the fog
        // lasts 120 ticks.
        if (minecraft.f_91073_.m_46462_() && pressure > 0.45F && random.m_188500_() < 0.02D * pressure) {
            nightFogTicks = 120;
        }

        // Opens the fake loading screen only when f_91080_ is null, so it never replaces a screen
        // already open; it closes again after 40 ticks.
        if (minecraft.f_91080_ == null && random.m_188500_() < PelvoVioConfig.loadingScreenChance() * pressure * 0.08D) {
            loadingScreenTicks = 40;
            minecraft.m_91152_(new FakeRestoringChunksScreen());
        }

        boolean screenshotKey = InputConstants.m_84830_(minecraft.m_91268_().m_85439_(), GLFW.GLFW_KEY_F2);
        // Edge detection: a ghost needs a fresh F2 press while pressure is above 0.65, and at
        // least a short overlay is added with it.
        if (screenshotKey && !lastScreenshotKey && pressure > 0.65F) {
            screenshotGhostTicks = 18;
            overlayTicks = Math.max(overlayTicks, 10);
        }
        lastScreenshotKey = screenshotKey;

        // Stutter the player's movement while the overlay is showing
        if (player.f_19797_ % 2 == 0 && overlayTicks > 0) {
            // Both f_108618_ fields are zeroed on every even tick while overlayTicks is active,
            // which makes movement stutter.
            player.f_108618_.f_108566_ = 0.0F;
            player.f_108618_.f_108567_ = 0.0F;
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        GuiGraphics graphics = event.getGuiGraphics();
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();

        if (nightFogTicks > 0) {
            // The value given to Mth.m_14045_ is 40 + ticks/3 with bounds 0 and 110; at the full
            // 120 ticks that is 80, and it fades toward 40.
            int alpha = Mth.m_14045_(40 + (nightFogTicks / 3), 0, 110);
            graphics.m_280509_(0, 0, width, height, alpha << 24);
        }

        if (jumpscareTicks > 0) {
            graphics.m_280163_(JUMPSCARE_CAVE_SEEKER, 0, 0, 0.0F, 0.0F, width, height, 1254, 1254);
            // Tint alpha is 35 + ticks*7; the longest roll, 29 ticks, gives 238, which still fits
            // in the top byte.
            graphics.m_280509_(0, 0, width, height, (35 + jumpscareTicks * 7) << 24 | 0x120000);
            renderBloodOverlay(graphics, width, height, jumpscareTicks);
        }

        if (corruptedSteveJumpscareTicks > 0) {
            graphics.m_280163_(JUMPSCARE_CORRUPTED_STEVE, 0, 0, 0.0F, 0.0F, width, height, 256, 256);
            // At the forced 24 ticks the alpha is 40 + 168 = 208, so the tint fades as the
            // countdown runs down.
            graphics.m_280509_(0, 0, width, height, (40 + corruptedSteveJumpscareTicks * 7) << 24 | 0x090000);
        }

        if (overlayTicks > 0) {
            // At 30 ticks, 70 + 90 = 160 lies inside the bounds 0 and 175; larger counts are held
            // at 175.
            int alpha = Mth.m_14045_(70 + overlayTicks * 3, 0, 175);
            graphics.m_280509_(0, 0, width, height, (alpha << 24) | 0x060606);
            // (overlayTicks / 2) % 2 changes every two ticks, so the two streaks are on for two
            // ticks and off for two: ticks 5 and 4 give 2 (on), ticks 3 and 2 give 1 (off).
            if ((overlayTicks / 2) % 2 == 0) {
                graphics.m_280509_(0, height / 3, width, (height / 3) + 3, 0x66FFFFFF);
                graphics.m_280509_(0, height / 2, width, (height / 2) + 1, 0x44AA0000);
            }
        }

        if (gameplayGlitchTicks > 0) {
            // The seed mixes f_19797_ with the countdown, so every frame in a tick draws the same
            // pattern and a new pattern appears each tick.
            RandomSource random = RandomSource.m_216335_(minecraft.f_91074_.f_19797_ * 31L + gameplayGlitchTicks);
            renderGameplayGlitch(graphics, width, height, random);
        }

        if (whiteFogTicks > 0) {
            // At 200 ticks the alpha is 85 + 66 = 151; the lighter bands below are 8 pixels tall
            // every 18 pixels, using alpha minus 40, floored at zero.
            int alpha = Mth.m_14045_(85 + whiteFogTicks / 3, 0, 210);
            graphics.m_280509_(0, 0, width, height, (alpha << 24) | 0x00F2F2F2);
            for (int y = 0; y < height; y += 18) {
                graphics.m_280509_(0, y, width, Math.min(height, y + 8), Math.max(0, alpha - 40) << 24 | 0x00FFFFFF);
            }
        }

        if (inventorySpoofTicks > 0 && minecraft.f_91074_ != null) {
            // The item swaps every 8 ticks of the countdown.
            ItemStack stack = new ItemStack((inventorySpoofTicks / 8) % 2 == 0 ? Items.f_42127_ : Items.f_42263_);
            int hotbarX = width / 2 - 91;
            int y = height - 20;
            for (int i = 0; i < 3; i++) {
                // Three slots spaced 3 apart that step on every 5 ticks; at f_19797_ 10 they are
                // 2, 5 and 8, and % 9 wraps them within the hotbar.
                int slot = (minecraft.f_91074_.f_19797_ / 5 + i * 3) % 9;
                // width/2 - 91 is where the hotbar row starts; each slot is 20 pixels wide, plus a
                // 2-pixel inset.
                int x = hotbarX + slot * 20 + 2;
                graphics.m_280480_(stack, x, y);
                graphics.m_280056_(minecraft.f_91062_, "?", x + 5, y + 4, 0xFFFFFF, false);
            }
        }

        if (screenshotGhostTicks > 0) {
            int ghostX = width - 90;
            int ghostTop = height / 2 - 80;
            // A dark 42x104 box near the right edge, with two white 6x6 squares in it as eyes.
            graphics.m_280509_(ghostX, ghostTop, ghostX + 42, ghostTop + 104, 0x99000000);
            graphics.m_280509_(ghostX + 10, ghostTop + 20, ghostX + 16, ghostTop + 26, 0xFFFFFFFF);
            graphics.m_280509_(ghostX + 25, ghostTop + 20, ghostX + 31, ghostTop + 26, 0xFFFFFFFF);
        }

        // Shown only while TAB is held in-game with f_91080_ null, after forceSteveJoin has set
        // the flag.
        if (steveTabVisible && minecraft.f_91080_ == null && InputConstants.m_84830_(minecraft.m_91268_().m_85439_(), GLFW.GLFW_KEY_TAB)) {
            renderFakeTabEntry(graphics, width, minecraft);
        }
    }

    @SubscribeEvent
    public void onRenderSky(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) return;
        // Runs only in the AFTER_SKY stage, when the f_223549_ check and m_46462_ both return
        // true.
        if (!minecraft.f_91073_.m_6042_().f_223549_() || !minecraft.f_91073_.m_46462_()) return;

        long day = minecraft.f_91073_.m_46468_() / 24000L + 1L;
        // Day one is the first 24000-tick span; the red moon starts on day 10.
        if (day < 10L) return;

        // The moon turns redder with every day past the ninth
        float redness = Mth.m_14036_((day - 9L) / 11.0F, 0.08F, 1.0F);

        PoseStack poseStack = event.getPoseStack();
        // Paired with m_85849_ at the end, so these rotations apply only to this quad.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(minecraft.f_91073_.m_46942_(event.getPartialTick()) * 360.0F));

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        int phase = minecraft.f_91073_.m_46941_();
        // The phase texture is a grid of 4 columns and 2 rows; phase 5 gives minU 0.25 and minV
        // 0.5, a cell 0.25 wide and 0.5 tall.
        float minU = (phase % 4) / 4.0F;
        float minV = (phase / 4) / 2.0F;
        float maxU = minU + 0.25F;
        float maxV = minV + 0.5F;
        float size = 20.0F;
        float y = -100.0F;
        // Green and blue fall as redness rises; at redness 1.0 the tint is (1, 0.18, 0.18) at full
        // alpha, and at the 0.08 floor it is nearly white at alpha 0.264.
        float greenBlue = 1.0F - 0.82F * redness;
        float alpha = 0.2F + 0.8F * redness;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172820_);
        RenderSystem.setShaderTexture(0, MOON_PHASES);
        BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // U runs from max to min across the four corners, which mirrors the texture cell on the
        // quad.
        bufferBuilder.m_252986_(matrix, -size, y, size).m_7421_(maxU, maxV).m_85950_(1.0F, greenBlue, greenBlue, alpha).m_5752_();
        bufferBuilder.m_252986_(matrix, size, y, size).m_7421_(minU, maxV).m_85950_(1.0F, greenBlue, greenBlue, alpha).m_5752_();
        bufferBuilder.m_252986_(matrix, size, y, -size).m_7421_(minU, minV).m_85950_(1.0F, greenBlue, greenBlue, alpha).m_5752_();
        bufferBuilder.m_252986_(matrix, -size, y, -size).m_7421_(maxU, minV).m_85950_(1.0F, greenBlue, greenBlue, alpha).m_5752_();
        BufferUploader.m_231202_(bufferBuilder.m_231175_());
        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }

    @SubscribeEvent
    public void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof TitleScreen)) return;
        if (menuGlitchTicks <= 0) return;

        Minecraft minecraft = Minecraft.m_91087_();
        GuiGraphics graphics = event.getGuiGraphics();
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();
        // The seed changes every 35 ms, so frames in the same window repeat the same glitch and it
        // changes after that.
        long seed = System.currentTimeMillis() / 35L;
        RandomSource random = RandomSource.m_216335_(seed);

        for (int i = 0; i < 10; i++) {
            int y = random.m_188503_(height);
            int glitchHeight = 1 + random.m_188503_(5);
            int color = random.m_188499_() ? 0x44FF0000 : 0x449900AA;
            graphics.m_280509_(0, y, width, Math.min(height, y + glitchHeight), color);
        }

        int logoWidth = 220;
        int logoLeft = width / 2 - logoWidth / 2;
        int logoTop = 24;
        for (int i = 0; i < 8; i++) {
            // Streaks fall in the 40 pixels below logoTop, over a 220-pixel band centred on the
            // screen.
            int y = logoTop + random.m_188503_(40);
            graphics.m_280509_(logoLeft, y, logoLeft + logoWidth, y + 2 + random.m_188503_(5), random.m_188499_() ? 0x66000000 : 0x66AA00AA);
        }
        graphics.m_280056_(minecraft.f_91062_, garble("CORRUPT WORLD", random), logoLeft + 26, logoTop + 18, 0xAAFFFFFF, false);

        for (GuiEventListener listener : event.getScreen().m_6702_()) {
            if (listener instanceof AbstractWidget widget) {
                graphics.m_280509_(widget.m_252754_(), widget.m_252907_(), widget.m_252754_() + widget.m_5711_(), widget.m_252907_() + widget.m_93694_(), 0x66000000);
                for (int i = 0; i < 3; i++) {
                    // Math.max(1, ...) keeps the random bound positive for a widget with zero
                    // height.
                    int stripeY = widget.m_252907_() + random.m_188503_(Math.max(1, widget.m_93694_()));
                    graphics.m_280509_(widget.m_252754_(), stripeY, widget.m_252754_() + widget.m_5711_(), Math.min(widget.m_252907_() + widget.m_93694_(), stripeY + 1 + random.m_188503_(3)), random.m_188499_() ? 0x88AA00AA : 0x88FFFFFF);
                }
                String text = widget.m_6035_().getString();
                if (!text.isBlank()) {
                    graphics.m_280137_(minecraft.f_91062_, garble(text, random), widget.m_252754_() + widget.m_5711_() / 2, widget.m_252907_() + (widget.m_93694_() - 8) / 2, 0xCCFFFFFF);
                }
            }
        }
    }

    @SubscribeEvent
    public void onScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof TitleScreen)) return;

        for (GuiEventListener listener : event.getScreen().m_6702_()) {
            if (!(listener instanceof AbstractWidget widget)) continue;
            // Lowercased, so the match does not depend on letter case.
            String text = widget.m_6035_().getString().toLowerCase();
            // Matches the English and the Polish quit button labels
            if (text.contains("quit") || text.contains("wyjd")) {
                // f_93623_ is cleared and the label is set to "LOCKED" on each match; this repeats
                // every time the title screen is built.
                widget.f_93623_ = false;
                widget.m_93666_(Component.m_237113_("LOCKED"));
            }
        }
    }

    /**
     * Base is 0.45 when m_46462_ is true and 0.18 otherwise. Each seeker within 22 adds 0.55, each
     * HerobrineEntity within 18 adds 0.38, and corruption intensity adds (intensity - 1) * 0.3.
     * Example: base 0.45, one seeker and intensity 1.0 give 1.0, and m_14036_ keeps the result
     * between 0.10 and 2.4.
     */
    private float horrorPressure(LocalPlayer player) {
        float pressure = player.m_9236_().m_46462_() ? 0.45F : 0.18F;
        List<CaveSeekerEntity> nearby = player.m_9236_().m_45976_(
                CaveSeekerEntity.class,
                player.m_20191_().m_82400_(22.0D)
        );
        List<HerobrineEntity> nearbyHerobrines = player.m_9236_().m_45976_(
                HerobrineEntity.class,
                player.m_20191_().m_82400_(18.0D)
        );
        pressure += nearby.size() * 0.55F;
        pressure += nearbyHerobrines.size() * 0.38F;
        pressure += (float) ((CorruptionScaler.intensity(player.m_9236_()) - 1.0D) * 0.3D);
        // Adds 0.15 when m_21223_ is below 40% of m_21233_.
        if (player.m_21223_() < player.m_21233_() * 0.4F) pressure += 0.15F;
        return Mth.m_14036_(pressure, 0.10F, 2.4F);
    }

    private void triggerCaveSeekerJumpscare(LocalPlayer player, RandomSource random) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Sets the counter outright and not through Math.max, so a new jumpscare restarts the
        // image countdown at 20 to 29 ticks.
        jumpscareTicks = 20 + random.m_188503_(10);
        minecraft.f_91073_.m_7785_(
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                ModSounds.CAVE_SEEKER_JUMPSCARE.get(),
                SoundSource.HOSTILE,
                1.65F,
                0.98F + random.m_188501_() * 0.04F,
                false
        );
        // At least 24 overlay ticks, so the darkening and the movement stutter go with the image.
        overlayTicks = Math.max(overlayTicks, 24);
    }

    /**
     * Returns a string the same length as the input, with whitespace kept. Each other char is
     * replaced by '#' or '?' when m_188501_() is below 0.35, otherwise uppercased.
     */
    private String garble(String text, RandomSource random) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                builder.append(c);
            } else if (random.m_188501_() < 0.35F) {
                builder.append(random.m_188499_() ? '#' : '?');
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }

    private void renderGameplayGlitch(GuiGraphics graphics, int width, int height, RandomSource random) {
        for (int i = 0; i < 12; i++) {
            int y = random.m_188503_(height);
            int glitchHeight = 1 + random.m_188503_(6);
            int color = random.m_188499_() ? 0x44FF0000 : 0x449900AA;
            graphics.m_280509_(0, y, width, Math.min(height, y + glitchHeight), color);
        }
        for (int i = 0; i < 4; i++) {
            // Math.max(1, ...) keeps the bound positive when the screen is narrower than a
            // 120-pixel box.
            int boxX = random.m_188503_(Math.max(1, width - 120));
            int boxY = random.m_188503_(Math.max(1, height - 28));
            graphics.m_280509_(boxX, boxY, boxX + 120, boxY + 18, 0x66000000);
            graphics.m_280056_(Minecraft.m_91087_().f_91062_, garble("corrupting...", random), boxX + 6, boxY + 5, 0xCCFFFFFF, false);
        }
    }

    private void renderFakeTabEntry(GuiGraphics graphics, int width, Minecraft minecraft) {
        int panelWidth = 140;
        // The panel sits 18 pixels right of centre and 18 pixels from the top, 140x22, with a
        // darker inner border 2 pixels in.
        int panelX = width / 2 + 18;
        int panelY = 18;
        graphics.m_280509_(panelX, panelY, panelX + panelWidth, panelY + 22, 0x99000000);
        graphics.m_280509_(panelX + 2, panelY + 2, panelX + panelWidth - 2, panelY + 20, 0x55000000);
        graphics.m_280056_(minecraft.f_91062_, "Steve", panelX + 10, panelY + 7, 0xE0E0E0, false);
        graphics.m_280056_(minecraft.f_91062_, "?", panelX + panelWidth - 16, panelY + 7, 0xAA5555, false);
    }

    /**
     * Inclusive on both ends: min plus a value from a bound of max - min + 1.
     */
    private int randomRange(RandomSource random, int min, int max) {
        return min + random.m_188503_(max - min + 1);
    }

    private void renderBloodOverlay(GuiGraphics graphics, int width, int height, int ticks) {
        // Alpha rises with ticks and is capped at 170; at 20 ticks it is 55 + 80 = 135.
        int alpha = Math.min(170, 55 + ticks * 4);
        graphics.m_280509_(0, 0, width, 24, (alpha << 24) | 0x220000);
        graphics.m_280509_(0, height - 18, width, height, (alpha << 24) | 0x1A0000);
        for (int i = 0; i < 9; i++) {
            // Drips shift 11 pixels per tick and wrap within width minus 18; at 20 ticks, drip 0
            // sits at x = 220 % (width - 18).
            int x = (i * 37 + ticks * 11) % Math.max(1, width - 18);
            // Drip length runs from 18 to 77 pixels; the bottom drip uses half that length and is
            // drawn upward from the bottom edge.
            int dripHeight = 18 + ((ticks + i * 7) % 60);
            graphics.m_280509_(x, 0, x + 9, Math.min(height, dripHeight), (Math.min(220, alpha + 35) << 24) | 0x5A0000);
            graphics.m_280509_(x + 2, Math.max(0, height - (dripHeight / 2)), x + 12, height, (Math.min(210, alpha + 20) << 24) | 0x3D0000);
        }
    }
}
