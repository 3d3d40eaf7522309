// Stand-in for Minecraft's title packet (TitleS2CPacket, class_5904): the title text shown to a player.
package net.minecraft;

public record class_5904(class_2561 text) implements class_2596 {
}
