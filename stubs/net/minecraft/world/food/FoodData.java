// Stand-in for Minecraft 1.20.1's net.minecraft.world.food.FoodData: only what the mod calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int m_38702_() { // getFoodLevel
        return foodLevel;
    }

    public void m_38705_(int foodLevel) { // setFoodLevel
        this.foodLevel = foodLevel;
    }

    public float m_38722_() { // getSaturationLevel
        return saturationLevel;
    }

    public void m_38717_(float saturation) { // setSaturation
        this.saturationLevel = saturation;
    }
}
