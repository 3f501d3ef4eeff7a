// Stand-in for the client's chat formatting codes: strips the section-sign codes.
package com.mojang.realmsclient.gui;

public class ChatFormatting {

    public static String stripFormatting(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
