/*
 * Removes chat formatting codes from a message by delegating to ChatFormatting.
 */
package app.guard;

import com.mojang.realmsclient.gui.ChatFormatting;

public class ChatStripper {

    public static String stripFormatting(String rawMessage) {
        return ChatFormatting.stripFormatting(rawMessage);
    }
}
