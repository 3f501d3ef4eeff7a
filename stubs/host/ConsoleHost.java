// Stand-in for the game client that loads the addon: starts it as LabyMod would and plays the game's part
// from lines on standard input. What the addon shows, sends or draws is printed by the other stand-ins.
package host;

import com.google.gson.JsonParser;

import com.mojang.authlib.GameProfile;
import com.mojang.realmsclient.gui.ChatFormatting;

import de.carl.extensions.UserBotAPI;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.labymod.api.LabyModAPI;
import net.labymod.api.LabyModAddon;
import net.labymod.settings.elements.ControlElement;
import net.labymod.settings.elements.SettingsElement;
import net.labymod.utils.ServerData;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import unnamed.ave;
import unnamed.cj;
import unnamed.wn;
import unnamed.zx;

/**
 * Unlike a real client, this host plays the game's part from typed lines: it builds the world and
 * the owner itself, loads the addon named in addon.json, and prints what the addon shows or sends.
 */
public class ConsoleHost {

    public LabyModAPI api = new LabyModAPI();

    public static void main(String[] args) throws Exception {
        ConsoleHost host = boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            host.handle(line.trim());
        }
        // the shutdown hooks run: the addon writes its config
        System.exit(0);
    }

    /** A new world with the owner at 0 64 0, the addon of addon.json enabled, and the list server. */
    public static ConsoleHost boot() throws Exception {
        ConsoleHost host = new ConsoleHost();
        ave.instance = new ave();
        ave.A().h = new wn("Owner", new GameProfile(UUID.randomUUID()), 0, 64, 0);
        ave.A().f.j.add(ave.A().h);
        ave.A().f.f.add(ave.A().h);
        UserBotAPI.commands.clear();
        String mainClass = JsonParser.parseReader(new InputStreamReader(ConsoleHost.class.getResourceAsStream("/addon.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().get("mainClass").getAsString();
        LabyModAddon addon = (LabyModAddon) Class.forName(mainClass).getDeclaredConstructor().newInstance();
        addon.api = host.api;
        addon.onEnable();
        List<SettingsElement> settings = new ArrayList<>();
        addon.fillSettings(settings);
        for (SettingsElement element : settings) {
            // LabyMod draws these elements in its addon settings menu; here each one is only
            // printed as its class name and display name.
            System.out.println("[Settings] " + element.getClass().getSimpleName() + " " + ((ControlElement) element).displayName);
        }
        ListServer.start();
        return host;
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" +");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        if (line.startsWith(".")) {
            if (!UserBotAPI.dispatch(line)) {
                System.out.println("Unknown command: " + words[0]);
            }
            return;
        }
        switch (words[0]) {
            case "chat" -> api.getEventManager().callReceive(rest, ChatFormatting.stripFormatting(rest));
            case "say" -> System.out.println("[Send] " + rest + (api.getEventManager().callSend(rest) ? " (cancelled)" : " (not cancelled)"));
            // LabyMod passes the joined server's address and port in ServerData; this host passes
            // an empty one.
            case "join" -> api.getEventManager().callJoin(new ServerData());
            case "render" -> post(new RenderWorldLastEvent());
            case "player" -> {
                // player <shown name> <x> <y> <z> <uuid> [armour item name...]; a name placed again moves
                ave.A().f.j.removeIf(player -> player.e_().equals(words[1]));
                ave.A().f.f.removeIf(entity -> entity instanceof wn && ((wn) entity).e_().equals(words[1]));
                wn player = new wn(words[1], new GameProfile(UUID.fromString(words[5])),
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                for (int i = 6; i < words.length && i < 10; i++) {
                    player.bi.b[i - 6] = new zx(words[i]);
                }
                ave.A().f.j.add(player);
                ave.A().f.f.add(player);
            }
            case "look" -> ave.A().s = new ave.Target(new cj(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            default -> System.out.println("Unknown input: " + line);
        }
    }

    /** Posts an event to the registered Forge listeners' methods that take it. */
    public void post(Object event) throws Exception {
        // Forge dispatches by the event's type, orders listeners by priority and skips cancelled
        // events for listeners that do not ask for them; here every public method marked with
        // SubscribeEvent whose first parameter accepts the event runs, in the order the listeners
        // were registered.
        for (Object listener : api.forgeListeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
