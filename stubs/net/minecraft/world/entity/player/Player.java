// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Player: only what the mod calls.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int f_36078_; // experienceLevel
    public int f_36079_; // totalExperience
    public float f_36080_; // experienceProgress
    private final String name;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private int score;

    /**
     * The id comes from the name alone, where the real player takes it from its profile.
     */
    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static AttributeSupplier.Builder m_36340_() { // createAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22279_, 0.1D).m_22266_(Attributes.f_22281_);
    }

    public String m_6302_() { // getScoreboardName
        return name;
    }

    /**
     * Fixed regardless of pose, where the real player's eye height drops when crouching or
     * swimming.
     */
    @Override
    public float m_20192_() { // getEyeHeight
        return 1.62F;
    }

    public abstract boolean m_7500_(); // isCreative

    @Override
    public abstract boolean m_5833_(); // isSpectator

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public FoodData m_36324_() { // getFoodData
        return foodData;
    }

    public int m_36344_() { // getScore
        return score;
    }

    public void m_36397_(int score) { // setScore
        this.score = score;
    }
}
