// Stand-in for the font (TextRenderer, class_327): fixed 6 px per visible character.
package net.minecraft;

public class class_327 {
    public int getWidth(String text) {
        return text.replaceAll("§.", "").length() * 6;
    }
}
