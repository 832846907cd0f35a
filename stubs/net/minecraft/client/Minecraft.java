// Stand-in for Minecraft 1.20.1's net.minecraft.client.Minecraft: the client, its window, screens, world view, frames; it starts the game and loads the mods.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public final Font f_91062_ = new Font(); // font
    public final Options f_91066_; // options
    private final Window window;
    private final PackRepository packRepository = new PackRepository();
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Consumer<String> output;
    private final long seed;
    private final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
    private final Map<Object, EntityRenderer<?>> renderers = new HashMap<>();
    private MinecraftServer server;
    private boolean running = true;
    public GuiGraphics lastFrame;

    public Minecraft(Path gameDir, long seed, Consumer<String> output) {
        instance = this;
        this.output = output;
        this.seed = seed;
        this.window = new Window(854, 480, "Minecraft* 1.20.1");
        GLFW.glfwSetKeyCallback(window.m_85439_(), (handle, key, scancode, action, modifiers) -> {
            if (action == GLFW.GLFW_PRESS && f_91080_ != null) {
                f_91080_.m_7933_(key, scancode, modifiers);
            }
        });
        this.f_91066_ = new Options(gameDir);
        ModLoader.loadMods();
        EntityRenderersEvent.RegisterLayerDefinitions layerEvent = new EntityRenderersEvent.RegisterLayerDefinitions();
        EntityRenderersEvent.RegisterRenderers rendererEvent = new EntityRenderersEvent.RegisterRenderers();
        for (IEventBus bus : ModLoader.modBuses()) {
            bus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            bus.post(layerEvent);
            bus.post(rendererEvent);
            bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, packRepository::addSource));
        }
        ModLoadingContext.get().loadConfigs(gameDir.resolve("config"));
        layerEvent.getLayerDefinitions().forEach((loc, def) -> layers.put(loc, def.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(layers));
        rendererEvent.getRenderers().forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        packRepository.m_10506_();
        if (!f_91066_.f_92117_.isEmpty()) {
            packRepository.m_10509_(f_91066_.f_92117_);
        }
        m_91152_(new TitleScreen());
    }

    public static Minecraft m_91087_() { // getInstance
        return instance;
    }

    public void print(String line) {
        output.accept(line);
    }

    public void showMessage(Component message, boolean actionBar) {
        String formats = message instanceof MutableComponent m && !m.formats().isEmpty()
                ? " " + String.join(" ", m.formats().stream().map(f -> f.name().toLowerCase()).toList()) : "";
        print("[" + (actionBar ? "actionbar" : "chat") + formats + "] " + message.getString());
    }

    public Window m_91268_() { // getWindow
        return window;
    }

    public PackRepository m_91099_() { // getResourcePackRepository
        return packRepository;
    }

    public CompletableFuture<Void> m_91391_() { // reloadResourcePacks
        // Only prints a line and returns an already finished future; Minecraft's reload rebuilds
        // resources and completes later.
        print("[resources] reloaded with packs " + packRepository.m_10523_());
        return CompletableFuture.completedFuture(null);
    }

    public SoundManager m_91106_() { // getSoundManager
        return soundManager;
    }

    public MinecraftServer m_91092_() { // getSingleplayerServer
        return server;
    }

    public Map<Object, EntityRenderer<?>> renderers() {
        return renderers;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean m_91104_() { // isPaused
        // Worked out on each call from the level and screen; Minecraft's reads a flag set once per
        // tick, which also needs an unpublished singleplayer server.
        return f_91073_ != null && f_91080_ != null && f_91080_.m_7043_();
    }

    public void m_6937_(Runnable task) { // tell
        tasks.add(task);
    }

    public void m_91152_(Screen screen) { // setScreen
        if (screen == null && f_91073_ == null) {
            screen = new TitleScreen();
        }
        // The old screen's removed() is not called, whereas Minecraft calls it before switching
        // screens.
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
            print("[screen] " + screen.getClass().getSimpleName() + ": " + screen.m_96636_().getString());
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }

    public void m_91395_() { // stop
        running = false;
    }

    public void joinSingleplayer() {
        server = new MinecraftServer(seed);
        Connection connection = new Connection() {
            public void systemMessage(Component message, boolean overlay) {
                showMessage(message, overlay);
            }

            public void sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
                if (f_91073_ != null) {
                    f_91073_.m_7785_(x, y, z, sound, source, volume, pitch, false);
                }
            }

            public void teleported(ServerPlayer player) {
                print(String.format("[teleport] %s %.1f %.1f %.1f", player.m_9236_().m_46472_().m_135782_(),
                        player.m_20185_(), player.m_20186_(), player.m_20189_()));
            }

            public void particles(ParticleOptions particle, double x, double y, double z, int count) {
                if (f_91073_ != null) {
                    for (int i = 0; i < count; i++) {
                        f_91073_.m_7106_(particle, x, y, z, 0, 0, 0);
                    }
                }
            }
        };
        server.m_6846_().m_11261_(connection, "Dev");
        follow();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
        print("[world] Dev joined the world");
        m_91152_(null);
    }

    private void follow() {
        ServerPlayer source = server.m_6846_().m_11314_().get(0);
        if (f_91074_ == null || f_91074_.source() != source || f_91073_.server() != source.m_9236_()) {
            f_91073_ = new ClientLevel(source.m_284548_());
            f_91074_ = new LocalPlayer(f_91073_, source);
            f_91073_.setPlayer(f_91074_);
        }
        f_91074_.follow();
        f_91073_.sync();
    }

    public void sendCommand(String command) {
        try {
            clientCommands.execute(command, new CommandSourceStack(f_91074_, null));
        } catch (CommandSyntaxException e) {
            if (!"Unknown command".equals(e.getMessage())) {
                showMessage(Component.m_237113_(e.getMessage()).m_130940_(net.minecraft.ChatFormatting.RED), false);
            } else if (server != null) {
                ServerPlayer player = server.m_6846_().m_11314_().get(0);
                server.m_129892_().m_230957_(new CommandSourceStack(player, server), command);
            }
        }
    }

    public void sendChat(String text) {
        ServerPlayer player = server.m_6846_().m_11314_().get(0);
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text))) {
            server.m_6846_().m_240416_(Component.m_237113_("<" + player.m_6302_() + "> " + text), false);
        }
    }

    public void tick() {
        window.pollEvents();
        if (server != null && !m_91104_()) {
            server.m_5705_();
        }
        if (server != null) {
            follow();
            f_91073_.m_104784_(f_91074_.m_20183_().m_123341_(), f_91074_.m_20183_().m_123342_(), f_91074_.m_20183_().m_123343_());
        }
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BufferedImage renderFrame() {
        BufferedImage canvas = new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(this, canvas);
        if (f_91073_ != null) {
            boolean sky = f_91073_.m_45527_(f_91074_.m_20183_());
            graphics.m_280509_(0, 0, canvas.getWidth(), canvas.getHeight(), !sky ? 0xFF0A0A0A : f_91073_.m_46462_() ? 0xFF0B1026 : 0xFF78A7FF);
            PoseStack pose = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, pose, 0.0F));
            BufferBuilder buffer = new BufferBuilder();
            for (Entity entity : f_91073_.entities()) {
                EntityRenderer renderer = renderers.get(entity.m_6095_());
                if (renderer != null && entity.m_20280_(f_91074_) < 64.0D * 64.0D) {
                    renderer.m_7392_(entity, entity.m_146908_(), 0.0F, pose, buffer, 15728880);
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        }
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, 0, 0, 0.0F);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics, 0, 0, 0.0F));
        }
        lastFrame = graphics;
        return canvas;
    }
}
