// Stand-in for Minecraft's packet buffer (PacketByteBuf, class_2540): a growing byte array with write and read positions.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data = new byte[64];
    private int writeIndex;
    private int readIndex;

    private void put(int b) {
        if (writeIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writeIndex++] = (byte) b;
    }

    private int take() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("No bytes left to read at " + readIndex);
        return data[readIndex++] & 0xFF;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            put((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        put(value);
        return this;
    }

    public int method_10816() {
        int result = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            int b = take();
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
    }

    public class_2540 method_52964(boolean value) {
        put(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return take() != 0;
    }

    public class_2540 method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) put(b);
        return this;
    }

    public class_2960 method_10810() {
        int length = method_10816();
        if (length < 0 || length > writeIndex - readIndex) throw new IndexOutOfBoundsException("String of " + length + " bytes exceeds the buffer");
        String text = new String(data, readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        class_2960 id = class_2960.method_12829(text);
        // Minecraft's reader throws its invalid-identifier exception here instead, and also limits
        // the string to 32767 characters.
        if (id == null) throw new IllegalStateException("Invalid identifier: " + text);
        return id;
    }
}
