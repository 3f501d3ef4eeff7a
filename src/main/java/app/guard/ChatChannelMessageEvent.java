package app.guard;

import lombok.Getter;

/**
 * A chat message received from the server, with its colour codes.
 */
@Getter
public class ChatChannelMessageEvent extends BaseEventHandler {

    public String message;

    public ChatChannelMessageEvent(String message) {
        this.message = message;
    }
}
