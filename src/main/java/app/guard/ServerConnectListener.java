/*
 * Reacts to a server connection by passing the ServerData to onServerConnect, which runs onEvent
 * on a fresh DefaultEventHandler.
 */
package app.guard;

import net.labymod.utils.Consumer;
import net.labymod.utils.ServerData;

public class ServerConnectListener implements Consumer {
   public void accept(Object object) {
      this.onServerConnect((ServerData)object);
   }

   public void onServerConnect(ServerData serverData) {
      new DefaultEventHandler().onEvent();
   }
}
