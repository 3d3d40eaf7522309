// Stand-in for Minecraft's entity (Entity, class_1297): position, motion, box, flags, riding and removal in a world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public boolean field_5976;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;

    private final class_1299<?> type;
    class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean touchingWater;
    private boolean submergedInWater;
    private boolean sneaking;
    private class_5529 removalReason;
    private int fireTicks;
    private int air = 300;
    private int frozenTicks;
    private String team;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        if (frozenTicks > 0) frozenTicks--;
        if (y < -128 && !(this instanceof class_1309)) method_31472();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    protected void move(double dx, double dy, double dz) {
        class_4048 d = type.getDimensions();
        double hw = d.width() / 2;
        // The motion is cut into equal steps of at most 0.5 blocks, so dx 1.2 gives 3 steps of
        // 0.4; unlike Minecraft's shape-based collision there is no step-up, and an axis once
        // blocked stays stopped for the rest of the move.
        int steps = (int) Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) / 0.5));
        boolean blockedX = false, blockedY = false, blockedZ = false;
        for (int i = 0; i < steps; i++) {
            double sy = dy / steps, sx = dx / steps, sz = dz / steps;
            if (!blockedY && sy != 0) {
                if (world.hasSolid(x - hw, y + sy, z - hw, x + hw, y + sy + d.height(), z + hw)) {
                    blockedY = true;
                    y = sy < 0 ? Math.min(y, Math.floor(y + sy) + 1) : Math.max(y, Math.floor(y + sy + d.height()) - d.height());
                } else {
                    y += sy;
                }
            }
            if (!blockedX && sx != 0) {
                if (world.hasSolid(x + sx - hw, y, z - hw, x + sx + hw, y + d.height(), z + hw)) blockedX = true;
                else x += sx;
            }
            if (!blockedZ && sz != 0) {
                if (world.hasSolid(x - hw, y, z + sz - hw, x + hw, y + d.height(), z + sz + hw)) blockedZ = true;
                else z += sz;
            }
        }
        field_5976 = blockedX || blockedZ;
        if (dy != 0) onGround = blockedY && dy < 0;
        if (!onGround && dy < 0 && !blockedY) field_6017 -= (float) dy;
        velocity = new class_243(blockedX ? 0 : velocity.field_1352, blockedY ? 0 : velocity.field_1351, blockedZ ? 0 : velocity.field_1350);
    }

    protected void positionPassengers() {
        for (class_1297 passenger : passengers) {
            class_243 offset = method_52533(passenger, type.getDimensions(), 1.0F);
            passenger.method_5814(x + offset.field_1352, y + offset.field_1351, z + offset.field_1350);
        }
    }

    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        return new class_243(0, dimensions.height(), 0);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_2561 method_5477() {
        return type.method_5897();
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.getServer() : null;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public class_5819 method_59922() {
        return random;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + type.getDimensions().eyeHeight(), z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_238 method_5829() {
        class_4048 d = type.getDimensions();
        return new class_238(x - d.width() / 2, y, z - d.width() / 2, x + d.width() / 2, y + d.height(), z + d.width() / 2);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571();
        class_243 look = method_5828(tickDelta);
        // The look ray is sampled every 0.05 blocks and the first non-air block cell counts as a
        // hit, with only water ever skipped; Minecraft traces exact block outline shapes and skips
        // every fluid, lava included, unless fluids are asked for.
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_243 point = start.method_1019(look.method_1021(d));
            class_2338 pos = class_2338.method_49638(point);
            class_2680 state = world.method_8320(pos);
            if (!state.method_27852(class_2246.AIR) && (includeFluids || !state.method_27852(class_2246.field_10382))) {
                return new class_3965(pos, false);
            }
        }
        class_243 end = start.method_1019(look.method_1021(maxDistance));
        return new class_3965(class_2338.method_49638(end), true);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void method_38785() {
        field_6017 = 0.0F;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public void setTouchingWater(boolean touchingWater) {
        this.touchingWater = touchingWater;
    }

    public boolean method_5869() {
        return submergedInWater;
    }

    public void setSubmergedInWater(boolean submergedInWater) {
        this.submergedInWater = submergedInWater;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public void method_5646() {
        fireTicks = 0;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    public int method_5669() {
        return air;
    }

    public int method_5748() {
        return 300;
    }

    public void method_5855(int air) {
        this.air = air;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public boolean method_5722(class_1297 other) {
        return other.team != null && other.team.equals(team);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, this instanceof class_1657 ? class_3419.field_15248 : class_3419.field_15254, volume, pitch);
    }

    public boolean method_5873(class_1297 entity, boolean force) {
        // The force flag is ignored and the vehicle's passenger capacity is never checked here,
        // unlike Minecraft.
        if (entity == this || entity == vehicle) return false;
        method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        entity.positionPassengers();
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public class_1297 getVehicle() {
        return vehicle;
    }

    protected boolean hasPassenger(class_1297 entity) {
        return passengers.contains(entity);
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public class_5529 method_35049() {
        return removalReason;
    }

    public void method_31472() {
        remove(class_5529.field_26999);
    }

    /** Host side: the entity's chunk unloads, saving it; returns the copy that the chunk loads again. */
    public class_1297 unloadToChunk() {
        // Only the type, UUID and position reach the reloaded copy, while Minecraft saves the
        // entity's full data and restores it when the chunk loads.
        class_1297 saved = type.create(world);
        saved.uuid = uuid;
        saved.method_5814(x, y, z);
        remove(class_5529.field_27000);
        return saved;
    }

    private void remove(class_5529 reason) {
        removalReason = reason;
        method_5848();
        for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_5848();
        world.entities.remove(this);
    }

    public enum class_5529 {
        field_26999,
        field_27000
    }
}
