// Stand-in for the client's own player (ClientPlayerEntity, class_746): its input and movement tick.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public final class_310 client;
    public class_744 field_3913 = new class_744();
    private boolean field_3920;

    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        this.client = client;
    }

    @Override
    public void method_6007() {
        super.method_6007();
    }

    public void tick() {
        method_6007();
        field_3920 = method_24828();
    }
}
