/*
 * Registers one creative tab in the "pelvovio" namespace whose icon and contents both come from
 * the gate block item in ModItems.
 */
package com.pelvovio.pelvovio.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.f_279569_, "pelvovio");

    /**
     * Both lambdas call ModItems.INFINITY_STONE_GATE.get() only when the tab asks for its icon or
     * fills its contents, so the item has to exist by then, not when this class loads. The single
     * output call means the tab lists exactly that one item.
     */
    public static final RegistryObject<CreativeModeTab> CORRUPT_WORLD = CREATIVE_MODE_TABS.register(
            "corrupt_world",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.pelvovio"))
                    .m_257737_(() -> new ItemStack(ModItems.INFINITY_STONE_GATE.get()))
                    .m_257501_((parameters, output) -> output.m_246326_(ModItems.INFINITY_STONE_GATE.get()))
                    .m_257652_()
    );

    private ModCreativeTabs() {
    }
}
