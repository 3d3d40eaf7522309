// Stand-in for Minecraft's server play network handler (ServerPlayNetworkHandler, class_3244): a player's connection; titles it is sent are shown.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;
    private boolean connected = true;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(class_2596 packet) {
        if (!connected) return;
        if (packet instanceof class_5904 title) System.out.println("[title] " + title.text().getString());
        else if (packet instanceof class_5903 subtitle) System.out.println("[subtitle] " + subtitle.text().getString());
    }

    public class_3222 method_32311() {
        return player;
    }

    public boolean method_48106() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
