// Stand-in for a player seen by the client (AbstractClientPlayerEntity, class_742): a player in a client world.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
