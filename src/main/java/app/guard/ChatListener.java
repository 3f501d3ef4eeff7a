/*
 * Turns each chat message LabyMod receives into a ChatChannelMessageEvent carrying the formatted
 * text, and fires it.
 */
package app.guard;

import net.labymod.api.events.MessageReceiveEvent;

public class ChatListener implements MessageReceiveEvent {

    @Override
    public boolean onReceive(String formatted, String unformatted) {
        new ChatChannelMessageEvent(formatted).onEvent();
        return false;
    }
}
