// Stand-in for Minecraft's player (PlayerEntity, class_1657): profile, inventory, hunger, abilities, cooldowns, attacks and messages.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hungerManager = new class_1702();
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.tick();
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean damaged = super.method_5643(source, amount);
        if (damaged) method_7322(0.1F);
        return damaged;
    }

    public void attack(class_1297 target) {
        float damage = (float) method_5996(class_5134.field_23721).getValue();
        class_1293 strength = getStatusEffect(class_1294.field_5910);
        if (strength != null) damage += 3 * (strength.getAmplifier() + 1);
        target.method_5643(method_48923().playerAttack(this), damage);
        method_7322(0.1F);
    }

    public void method_7322(float exhaustion) {
        hungerManager.addExhaustion(exhaustion);
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Prints to standard output instead of showing the message to the player as Minecraft
        // does.
        System.out.println((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        method_37908().sounds.add(new class_1937.Sound(sound, category, method_23317(), method_23318(), method_23321(), volume, pitch, this));
    }

    @Override
    public class_1799 method_6047() {
        return inventory.main.get(0);
    }

    @Override
    public class_1799 method_6079() {
        return inventory.offHand;
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) inventory.main.set(0, stack);
        else inventory.offHand = stack;
    }

    /**
     * The weapon argument is ignored and only one item kind counts; Minecraft matches the weapon's
     * accepted ammo and gives creative players a stack even when none is carried.
     */
    @Override
    public class_1799 method_18808(class_1799 weapon) {
        if (inventory.offHand.method_31574(class_1802.field_8107)) return inventory.offHand;
        for (class_1799 stack : inventory.main) {
            if (stack.method_31574(class_1802.field_8107)) return stack;
        }
        return class_1799.EMPTY;
    }
}
