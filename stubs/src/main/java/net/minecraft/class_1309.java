// Stand-in for Minecraft's living entity (LivingEntity, class_1309): health, attributes, effects, hands, item use, damage and death.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    protected class_1799 field_6277 = class_1799.EMPTY;
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    private class_1268 activeHand = class_1268.MAIN_HAND;
    private int itemUseTimeLeft;
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716, type.getMaxHealth()));
        health = method_6063();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
        effects.values().removeIf(effect -> !effect.tick());
        if (method_6115()) {
            if (method_5998(activeHand) != field_6277) {
                stopUsingItem();
            } else {
                field_6277.method_7909().method_7852(method_37908(), this, field_6277, itemUseTimeLeft);
                if (--itemUseTimeLeft <= 0) method_6040();
            }
        }
        if (method_5809() && field_6012 % 20 == 0) method_5643(method_48923().inFire(), 1.0F);
        if (method_23318() < -128) method_5643(method_48923().generic(), 4.0F);
    }

    public void method_6007() {
        if (getVehicle() != null) return;
        class_243 v = method_18798();
        move(v.field_1352, v.field_1351, v.field_1350);
        v = method_18798();
        double friction = method_24828() ? 0.546 : 0.91;
        method_18800(v.field_1352 * friction, (v.field_1351 - 0.08) * 0.98, v.field_1350 * friction);
        if (method_24828() && field_6017 > 0) {
            float damage = (float) Math.ceil(field_6017 - method_5996(class_5134.field_49079).getValue());
            field_6017 = 0.0F;
            if (damage > 0) method_5643(method_48923().fall(), damage);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || !method_5805()) return false;
        if (source.method_48789(class_8103.field_42246) && getStatusEffect(class_1294.field_5918) != null) return false;
        method_6033(health - method_6036(source, amount));
        // Damage goes straight to health here, with no armor reduction and no invulnerability
        // ticks after a hit as Minecraft has, and a fatal hit is never saved because method_6095
        // always returns false, whereas Minecraft checks the hands for a totem.
        if (health <= 0 && !method_6095(source)) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
            // Non-player entities are removed at once here, while Minecraft keeps a dead entity
            // through a death animation before removing it.
            if (!(this instanceof class_1657)) method_31472();
        }
        return true;
    }

    protected float method_6036(class_1282 source, float amount) {
        class_1293 resistance = getStatusEffect(class_1294.field_5907);
        return resistance == null ? amount : amount * Math.max(0, 4 - resistance.getAmplifier()) / 5.0F;
    }

    protected boolean method_6095(class_1282 source) {
        return false;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).getValue();
    }

    public void method_6025(float amount) {
        if (method_5805()) method_6033(health + amount);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a, a.comp_349().getDefaultValue()));
    }

    public boolean method_6049(class_1293 effect) {
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        if (!method_6049(effect)) return false;
        class_1293 old = effects.get(effect.method_5579());
        // A weaker effect is refused here, whereas Minecraft keeps it hidden under the stronger
        // one and restores it when that one ends.
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 getStatusEffect(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    /**
     * Always false in this stub; Minecraft checks the block the entity is in, such as a ladder.
     */
    public boolean method_6101() {
        return false;
    }

    /**
     * Always false in this stub, unlike Minecraft, which reports a sleeping position.
     */
    public boolean method_6113() {
        return false;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? method_6047() : method_6079();
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /**
     * Every stack maps to the main hand here, while Minecraft sends armor to its armor slot.
     */
    public class_1304 method_32326(class_1799 stack) {
        return class_1304.MAINHAND;
    }

    public class_1799 method_18808(class_1799 weapon) {
        return class_1799.EMPTY;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        field_6277 = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7935(this);
    }

    public boolean method_6115() {
        return !field_6277.method_7960();
    }

    public class_1799 method_6030() {
        return field_6277;
    }

    public int method_6014() {
        return itemUseTimeLeft;
    }

    protected void method_6040() {
        if (!field_6277.method_7960()) {
            class_1799 result = field_6277.finishUsing(method_37908(), this);
            if (result != field_6277) setStackInHand(activeHand, result);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        field_6277 = class_1799.EMPTY;
        itemUseTimeLeft = 0;
    }
}
