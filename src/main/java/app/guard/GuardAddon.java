/*
 * Registers one Forge listener and three LabyMod event listeners, one of them for server joins, on
 * the given API; the static flag makes the method return early once set.
 */
package app.guard;

import net.labymod.api.LabyModAPI;

public class GuardAddon {
    public static boolean registered;

    public static void registerListeners(LabyModAPI api) {
        if (registered) {
            return;
        }
        api.registerForgeListener(new ForgeListener());
        api.getEventManager().register(new ChatListener());
        api.getEventManager().register(new SendMessageListener());
        api.getEventManager().registerOnJoin(new ServerConnectListener());
    }

}
