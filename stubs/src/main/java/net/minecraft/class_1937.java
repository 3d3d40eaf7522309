// Stand-in for Minecraft's world (World, class_1937): entities, blocks (air by default), light, explosions, and recorded sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 {
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private int lightLevel = 15;

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch, class_1657 onlyFor) {
    }

    public record Particle(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    /**
     * Always true here, so this world behaves as a client side; Minecraft answers false for a
     * server world.
     */
    public boolean method_8608() {
        return true;
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481() && entity.world == this) entity.method_5773();
        }
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.world != this) {
            entity.world.entities.remove(entity);
            entity.world = this;
        }
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box)) {
                T typed = entityClass.cast(entity);
                if (predicate.test(typed)) found.add(typed);
            }
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_27852(class_2246.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    boolean hasSolid(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        for (int x = (int) Math.floor(minX); x < maxX; x++) {
            for (int y = (int) Math.floor(minY); y < maxY; y++) {
                for (int z = (int) Math.floor(minZ); z < maxZ; z++) {
                    class_2680 state = method_8320(new class_2338(x, y, z));
                    if (!state.method_27852(class_2246.AIR) && !state.method_27852(class_2246.field_10382)) return true;
                }
            }
        }
        return false;
    }

    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        // The heightmap type is ignored and any non-air block counts as the top; in Minecraft, the
        // chosen heightmap type decides which blocks count.
        for (int y = 319; y >= -64; y--) {
            if (!method_8320(new class_2338(pos.getX(), y, pos.getZ())).method_27852(class_2246.AIR)) return new class_2338(pos.getX(), y + 1, pos.getZ());
        }
        return new class_2338(pos.getX(), -64, pos.getZ());
    }

    public int method_22339(class_2338 pos) {
        // One fixed level is returned for every position, unlike Minecraft, where light depends on
        // the position.
        return lightLevel;
    }

    public void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, entity, x, y, z, power);
        // Because method_8608 is always true in this stub, the explosion is created but never
        // explodes, unlike a Minecraft server world.
        if (!method_8608()) explosion.explode();
        return explosion;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The except player is ignored and every sound is recorded; Minecraft's server world
        // leaves that player out.
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch, null));
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public enum class_7867 {
        field_40891
    }
}
