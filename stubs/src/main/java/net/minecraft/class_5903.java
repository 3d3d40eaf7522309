// Stand-in for Minecraft's subtitle packet (SubtitleS2CPacket, class_5903): the subtitle text shown to a player.
package net.minecraft;

public record class_5903(class_2561 text) implements class_2596 {
}
