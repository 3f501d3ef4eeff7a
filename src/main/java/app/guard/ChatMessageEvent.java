package app.guard;

import lombok.Getter;
import lombok.Setter;

/**
 * A chat message the owner sends; a cancelled one is not sent.
 */
@Getter
@Setter
public class ChatMessageEvent extends BaseEventHandler {

    public String message;
    public boolean cancelled;

    public ChatMessageEvent(String message) {
        this.message = message;
    }
}
