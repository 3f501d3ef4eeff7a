// Stand-in for LabyMod's API: keeps the Forge listeners and the event manager for the host.
package net.labymod.api;

import java.util.ArrayList;
import java.util.List;

public class LabyModAPI {

    public List<Object> forgeListeners = new ArrayList<>();
    public EventManager eventManager = new EventManager();

    public void registerForgeListener(Object listener) {
        forgeListeners.add(listener);
    }

    public EventManager getEventManager() {
        return eventManager;
    }
}
