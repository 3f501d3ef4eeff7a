package app.guard;

import net.labymod.api.events.MessageSendEvent;

public class SendMessageListener implements MessageSendEvent {

    @Override
    public boolean onSend(String s) {
        ChatMessageEvent event = new ChatMessageEvent(s);
        event.onEvent();
        // The cancelled flag set during onEvent becomes this callback's return value.
        return event.isCancelled();
    }
}
