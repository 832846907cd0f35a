/*
 * Spawns the three mobs with the testing command, ticks once and saves a screenshot, then checks
 * each renderer's last texture, the drawn height of an idle Cave Seeker, and that a seeker's
 * drawing depends on more than the two fields copied onto it. renderer() looks a renderer up in
 * the game's renderers map by entity type, and draw() renders one entity into a fresh
 * BufferBuilder with an identity PoseStack and returns the finished vertices.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.registry.ModEntities;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @SuppressWarnings("unchecked")
    static EntityRenderer<Entity> renderer(Object type) {
        return (EntityRenderer<Entity>) game.minecraft().renderers().get(type);
    }

    static List<BufferBuilder.Vertex> draw(Entity entity) {
        BufferBuilder buffer = new BufferBuilder();
        renderer(entity.m_6095_()).m_7392_(entity, 0.0F, 0.0F, new PoseStack(), buffer, 15728880);
        return buffer.m_231175_().vertices();
    }

    @Test
    void eachHauntIsDrawnThroughItsRendererAndTexture() {
        player().m_143403_(GameType.CREATIVE);
        run("/pelvovio-testing mob cave_seeker", "/pelvovio-testing mob herobrine", "/pelvovio-testing mob corrupted_steve", "tick",
                "screenshot frame.png");
        for (String name : new String[]{"cave_seeker", "herobrine", "corrupted_steve"}) {
            // Keys are matched by toString, so each entity type must print as pelvovio:<name>;
            // get() throws if one has no renderer.
            Object type = game.minecraft().renderers().keySet().stream().filter(t -> t.toString().equals("pelvovio:" + name)).findFirst().get();
            assertEquals("pelvovio:textures/entity/" + name + ".png", renderer(type).lastTexture.toString());
        }
        CaveSeekerEntity seeker = ModEntities.CAVE_SEEKER.get().m_20615_(game.minecraft().f_91073_);
        List<BufferBuilder.Vertex> idle = draw(seeker);
        float top = (float) idle.stream().mapToDouble(v -> v.y()).max().getAsDouble();
        // With no outer scaling in draw(), the tallest vertex must sit at 3.6 (0.9 × 4.0), within
        // 0.01.
        assertEquals(0.9F * 4.0F, top, 0.01F);
        player().m_143403_(GameType.SURVIVAL);
        run("tp 0.5 64 -12.5", "tick");
        Entity rushing = level().entities().get(0);
        seeker.m_20256_(rushing.m_20184_());
        seeker.f_19797_ = rushing.f_19797_;
        // The fresh seeker takes the level entity's m_20184_ value and f_19797_ field, so unequal
        // vertex lists show the drawing also depends on other state.
        assertNotEquals(draw(seeker), draw(rushing));
    }
}
