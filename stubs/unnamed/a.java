// Stand-in for Minecraft's chat formatting: a(String) strips the colour codes.
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

public class a {

    public static String a(String text) {
        return ChatFormatting.stripFormatting(text);
    }
}
