/*
 * Registers three monster entity types through one deferred register and supplies each type's
 * attribute set when Forge fires EntityAttributeCreationEvent. Each RegistryObject is resolved
 * with get() only inside registerAttributes, so that handler has to run after the entity types are
 * registered. Any entity type added here also needs a matching line in that handler.
 */
package com.pelvovio.pelvovio.registry;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.entity.CorruptedSteveEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "pelvovio");

    /**
     * Each builder call takes the constructor reference and the MONSTER category. The seeker
     * passes 0.95F by 2.75F while the other two share 0.6F by 1.95F, and all three pass 12 and an
     * id string equal to their registry name.
     */
    public static final RegistryObject<EntityType<CaveSeekerEntity>> CAVE_SEEKER = ENTITY_TYPES.register(
            "cave_seeker",
            () -> EntityType.Builder.m_20704_(CaveSeekerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.95F, 2.75F)
                    .m_20702_(12)
                    .m_20712_("cave_seeker")
    );

    public static final RegistryObject<EntityType<HerobrineEntity>> HEROBRINE = ENTITY_TYPES.register(
            "herobrine",
            () -> EntityType.Builder.m_20704_(HerobrineEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(12)
                    .m_20712_("herobrine")
    );

    public static final RegistryObject<EntityType<CorruptedSteveEntity>> CORRUPTED_STEVE = ENTITY_TYPES.register(
            "corrupted_steve",
            () -> EntityType.Builder.m_20704_(CorruptedSteveEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(12)
                    .m_20712_("corrupted_steve")
    );

    private ModEntities() {
    }

    /**
     * Builds each attribute set from the entity class's static createAttributes and hands it to
     * the event, keyed by the resolved type.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(CAVE_SEEKER.get(), CaveSeekerEntity.createAttributes().m_22265_());
        event.put(HEROBRINE.get(), HerobrineEntity.createAttributes().m_22265_());
        event.put(CORRUPTED_STEVE.get(), CorruptedSteveEntity.createAttributes().m_22265_());
    }
}
