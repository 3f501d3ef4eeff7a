// Stand-in for LabyMod's outgoing chat callback: true cancels the message.
package net.labymod.api.events;

public interface MessageSendEvent {
    boolean onSend(String message);
}
