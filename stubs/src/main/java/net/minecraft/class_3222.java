// Stand-in for Minecraft's server player (ServerPlayerEntity, class_3222): a player on the server, with its connection and permission level.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    private final MinecraftServer server;
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    /**
     * Empty in this stub, unlike Minecraft, which writes the player's own data into the compound.
     */
    public void method_5652(class_2487 nbt) {
    }

    /**
     * Empty in this stub, unlike Minecraft, which reads the player's own data back from the
     * compound.
     */
    public void method_5749(class_2487 nbt) {
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        permissionLevel = oldPlayer.permissionLevel;
        method_31549().field_7477 = oldPlayer.method_31549().field_7477;
        // When the old player is dead, this stub copies no inventory, unlike Minecraft, which also
        // carries it over under the keepInventory game rule.
        if (alive) {
            for (int i = 0; i < method_31548().main.size(); i++) method_31548().main.set(i, oldPlayer.method_31548().main.get(i));
            method_31548().offHand = oldPlayer.method_31548().offHand;
            method_7344().method_7580(oldPlayer.method_7344().getFoodLevel());
            method_7344().method_7581(oldPlayer.method_7344().getSaturationLevel());
            method_6033(oldPlayer.method_6032());
        }
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_5848();
        method_5814(x, y, z);
        setYaw(yaw);
        setPitch(pitch);
        if (world != method_37908()) server.changeWorld(this, world);
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public class_2168 getCommandSource() {
        return new class_2168(server, this, permissionLevel);
    }
}
