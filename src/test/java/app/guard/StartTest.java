/*
 * Writes whitelist, group and settings files into the data folder and boots again. It then checks
 * that onEnable loaded each file, registered the four event handler owners and registered the six
 * chat commands.
 */
package app.guard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.carl.extensions.UserBotAPI;

import guard.ScammerLoader;

import host.ConsoleHost;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class StartTest extends GuardTest {

    @Test
    void onEnableLoadsTheFilesAndRegistersListenersAndCommands() throws Exception {
        // The file holds a count plus numbered entries, Whitelist 1 up to the count, each with a
        // Name.
        Files.writeString(new File("UserGuard/Whitelist.json").toPath(),
                "{\"Anzahl an Whitelist\": 1, \"Whitelist 1\": {\"Name\": \"Anna\"}}");
        // A group stores its corners as X/Y/Z 1 and X/Y/Z 2, next to its name and max.
        Files.writeString(new File("UserGuard/Positions.json").toPath(), "{\"Anzahl an Gruppen\": 1, \"Gruppe 1\": "
                + "{\"X 1\": 1, \"Y 1\": 64, \"Z 1\": 1, \"X 2\": 5, \"Y 2\": 66, \"Z 2\": 5, \"Name\": \"Garten\", \"Max\": 2}}");
        // The check mode is stored by its enum constant name.
        Files.writeString(new File("UserGuard/Settings.json").toPath(), "{\"Yeezy Scan Enabled\": true, \"Rank Scan Check Mode\": \"PLOT_NOTIFY\"}");

        // The boot in GuardTest created the folder the files went into; this second boot reads
        // them.
        host = ConsoleHost.boot();

        assertEquals(List.of("Anna"), guard().getWhitelistedPlayers());
        PositionGroup garten = guard().getGroupManager().getGroup("Garten");
        assertEquals(2, garten.getMax());
        assertEquals(5, garten.getCorner2().getZ());
        assertEquals(true, guard().getSettings().isYeezyScanEnabled());
        assertEquals(CheckMode.PLOT_NOTIFY, guard().getSettings().getRankScanCheckMode());
        // Compared by owner class, so a registry with several handler methods counts once.
        Set<Class<?>> owners = guard().getCommandRegistry().getLoaded().stream().map(command -> command.getOwner().getClass()).collect(Collectors.toSet());
        assertEquals(Set.of(GuardScanner.class, ScammerLoader.class, PunishmentListener.class, UnbanRequestListener.class), owners);
        assertEquals(Set.of("creategroup", "setpos", "grouplist", "showgroup", "deletegroup", "unban"), UserBotAPI.commands.keySet());
    }
}
