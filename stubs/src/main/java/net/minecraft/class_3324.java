// Stand-in for Minecraft's player manager (PlayerManager, class_3324): the connected players, by UUID and by name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    public class_3222 getPlayer(String name) {
        for (class_3222 player : players) {
            if (player.getGameProfile().getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public List<class_3222> getPlayerList() {
        return players;
    }
}
