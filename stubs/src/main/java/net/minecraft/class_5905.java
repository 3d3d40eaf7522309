// Stand-in for Minecraft's title fade packet (TitleFadeS2CPacket, class_5905): fade-in, stay and fade-out ticks of titles.
package net.minecraft;

public record class_5905(int fadeInTicks, int stayTicks, int fadeOutTicks) implements class_2596 {
}
