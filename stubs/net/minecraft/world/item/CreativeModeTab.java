// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.CreativeModeTab (with Forge's builder()): only what the mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.generator = builder.generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() { // getDisplayName
        return title;
    }

    /**
     * Rebuilds the list on every call with no operator permissions, where the real tab returns
     * contents cached by an earlier build.
     */
    public List<ItemStack> m_261235_() { // getDisplayItems (built when the tab is opened)
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(false), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private Component title;
        private DisplayItemsGenerator generator = (parameters, output) -> { };

        public Builder m_257941_(Component title) { // title
            this.title = title;
            return this;
        }

        /**
         * The icon is ignored here.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { // icon
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) { // displayItems
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { // build
            return new CreativeModeTab(this);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    public interface Output {
        void accept(ItemLike item);

        default void m_246326_(ItemLike item) { // accept
            accept(item);
        }
    }
}
