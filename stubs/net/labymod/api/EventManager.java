// Stand-in for LabyMod's event manager: holds the registered listeners and calls them for the host.
package net.labymod.api;

import java.util.ArrayList;
import java.util.List;

import net.labymod.api.events.MessageReceiveEvent;
import net.labymod.api.events.MessageSendEvent;
import net.labymod.utils.Consumer;
import net.labymod.utils.ServerData;

public class EventManager {

    public List<MessageSendEvent> sendListeners = new ArrayList<>();
    public List<MessageReceiveEvent> receiveListeners = new ArrayList<>();
    public List<Consumer<ServerData>> joinListeners = new ArrayList<>();

    public void register(MessageSendEvent listener) {
        sendListeners.add(listener);
    }

    public void register(MessageReceiveEvent listener) {
        receiveListeners.add(listener);
    }

    public void registerOnJoin(Consumer<ServerData> listener) {
        joinListeners.add(listener);
    }

    /** Returns whether any listener cancelled the message. */
    public boolean callSend(String message) {
        boolean cancelled = false;
        for (MessageSendEvent listener : sendListeners) {
            cancelled |= listener.onSend(message);
        }
        return cancelled;
    }

    /**
     * Every onReceive result is ignored here, so a receive listener that returns true still lets
     * the message through, unlike LabyMod, where true hides the incoming message.
     */
    public void callReceive(String formatted, String unformatted) {
        for (MessageReceiveEvent listener : receiveListeners) {
            listener.onReceive(formatted, unformatted);
        }
    }

    public void callJoin(ServerData serverData) {
        for (Consumer<ServerData> listener : joinListeners) {
            listener.accept(serverData);
        }
    }
}
