/*
 * Passes each outgoing chat message to a new ChatMessageEvent, runs it, and returns its cancelled
 * state.
 */
package app.guard;

import net.labymod.api.events.MessageSendEvent;

public class SendMessageListener implements MessageSendEvent {

    @Override
    public boolean onSend(String message) {
        ChatMessageEvent event = new ChatMessageEvent(message);
        event.onEvent();
        return event.isCancelled();
    }
}
