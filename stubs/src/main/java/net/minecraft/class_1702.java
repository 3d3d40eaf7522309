// Stand-in for Minecraft's hunger manager (HungerManager, class_1702): food level, saturation and exhaustion.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    public void method_7585(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food));
        saturationLevel = Math.max(0, Math.min(foodLevel, saturationLevel + saturation));
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0F);
        // Exhaustion turns into lost saturation or food at once here; Minecraft does this in its
        // per-tick update.
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            if (saturationLevel > 0) saturationLevel = Math.max(0, saturationLevel - 1);
            else foodLevel = Math.max(0, foodLevel - 1);
        }
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void method_7581(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }

    public float getExhaustion() {
        return exhaustion;
    }
}
