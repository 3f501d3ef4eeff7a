// Stand-in for LabyMod's incoming chat callback.
package net.labymod.api.events;

public interface MessageReceiveEvent {
    boolean onReceive(String formatted, String unformatted);
}
