/*
 * Runs each scan end to end in the console host. A test places fake players with player lines and
 * then triggers the scan. A chat line triggers the NORMAL check mode, and a plot entry message
 * triggers PLOT_NOTIFY. The test then checks the commands queued to the server. Only the settings
 * a test needs are switched on; all others keep their defaults from the fresh boot. Sam always
 * gets SCAMMER_ID, so tests that add it to the scammer list catch him, while every other player
 * gets a random UUID.
 */
package app.guard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import unnamed.wn;

class ScanTest extends GuardTest {

    /**
     * The plot entry message with its colour codes; %s takes the shown name, e.g. §6Premium┃§7Pia.
     */
    private static final String PLOT = "chat \u00a7r\u00a78[\u00a7r\u00a76GrieferGames\u00a7r\u00a78] \u00a7r\u00a78[GS] %s \u00a7r\u00a77betrat dein Grundst\u00fcck.\u00a7r";
    /**
     * Fixed for the whole class, so Sam has the same UUID in every test.
     */
    private static final String SCAMMER_ID = UUID.randomUUID().toString();

    private static GuardSettings settings() {
        return guard().getSettings();
    }

    /** The host line that places a player with the shown name "rank┃name". */
    private static String player(String rank, String name, int x, int z, String... armour) {
        // Only Sam's UUID is predictable; any other name gets a fresh one on each call.
        String id = name.equals("Sam") ? SCAMMER_ID : UUID.randomUUID().toString();
        // Rank Premium, name Yan at (3,3) with Helm and Yeezys gives player §6Premium┃§7Yan 3 64 3
        // <uuid> Helm Yeezys; y is always 64.
        return "player \u00a76" + rank + "\u2503\u00a77" + name + " " + x + " 64 " + z + " " + id + " " + String.join(" ", armour);
    }

    @Test
    void yeezyScan() throws Exception {
        settings().setYeezyScanEnabled(true);
        String sent = run(player("Premium", "Yan", 3, 3, "Helm", "Yeezys"), "chat hallo");
        // The kick mode is left null, so only the kick follows the message and no deny is sent.
        assertTrue(sent.contains("[Server] /msg Yan Du darfst auf diesem Plot keine Yeezys tragen!\n[Server] /p kick Yan\n"));
        assertFalse(sent.contains("/p deny"));
    }

    @Test
    void deviceScan() throws Exception {
        settings().setDeviceScanEnabled(true);
        settings().setDeviceScanCheckMode(CheckMode.NORMAL);
        // The device scan reports !Handy, a name with a leading '!'; the whitelist test below uses
        // the same form.
        String sent = run(player("Spieler", "!Handy", 3, 3), "chat hallo");
        assertTrue(sent.contains("[Server] /msg !Handy Du darfst dieses Plot als Handy-Spieler nicht betreten."));
        assertTrue(sent.contains("[Server] /p kick !Handy"));
    }

    @Test
    void rankScanPunishesOnlyFlaggedRanks() throws Exception {
        settings().setRankScanEnabled(true);
        settings().setRankScanCheckMode(CheckMode.NORMAL);
        settings().setPremium(true);
        // Ultra has no flag set, so only Pia is punished.
        String sent = run(player("Premium", "Pia", 3, 3), player("Ultra", "Uwe", 4, 4), "chat hallo");
        assertTrue(sent.contains("[Server] /msg Pia Du darfst dieses Plot als Premium nicht betreten."));
        assertFalse(sent.contains("Uwe"));
    }

    @Test
    void scammerScan() throws Exception {
        settings().setScammerScanEnabled(true);
        settings().setScammerScanCheckMode(CheckMode.NORMAL);
        guard().getScammers().add(SCAMMER_ID);
        // Both players are nearby, but only Sam's UUID is on the list.
        String sent = run(player("Spieler", "Sam", 3, 3), player("Spieler", "Ben", 4, 4), "chat hallo");
        assertTrue(sent.contains("[Server] /msg Sam Du wurdest als Scammer erkannt."));
        assertFalse(sent.contains("Ben"));
    }

    @Test
    void positionScanPunishesWhoEntersAFullGroupAndLetsInWhenOneLeaves() throws Exception {
        settings().setPositionScanEnabled(true);
        // Max 1 lets one player into the box from (1,64,1) to (5,66,5).
        run(".creategroup Garten 1", "look 1 64 1", ".setpos Garten 1", "look 5 66 5", ".setpos Garten 2");
        // Anna is placed first and takes the one place, so Ben, second, is punished.
        String sent = run(player("Spieler", "Anna", 2, 2), player("Spieler", "Ben", 3, 3), "chat hallo");
        assertTrue(sent.contains("[Server] /msg Ben Du darfst diesen Bereich nicht betreten!"));
        assertFalse(sent.contains("Anna"));

        // Moving Anna out to (20,20) frees the place, and the next scan lets Ben stay as the only
        // entity tracked in the group.
        run(player("Spieler", "Anna", 20, 20), "chat hallo");
        PositionGroup garten = guard().getGroupManager().getGroup("Garten");
        assertEquals(List.of("\u00a76Spieler\u2503\u00a77Ben"), garten.getEntities().stream().map(entity -> ((wn) entity).e_()).toList());
    }

    @Test
    void plotMessageRunsThePlotNotifyScansForThatName() throws Exception {
        settings().setRankScanEnabled(true);
        settings().setRankScanCheckMode(CheckMode.PLOT_NOTIFY);
        settings().setPremium(true);
        settings().setDeviceScanEnabled(true);
        settings().setDeviceScanCheckMode(CheckMode.PLOT_NOTIFY);
        settings().setScammerScanEnabled(true);
        settings().setScammerScanCheckMode(CheckMode.PLOT_NOTIFY);
        guard().getScammers().add(SCAMMER_ID);
        // In PLOT_NOTIFY mode a chat line scans nobody, not even Pia, who is nearby.
        assertFalse(run(player("Premium", "Pia", 3, 3), player("Spieler", "Sam", 90, 90), "chat hallo").contains("/msg"));

        // Each plot message names one player, and only that player is checked against the three
        // scans.
        assertTrue(run(PLOT.formatted("\u00a76Premium\u2503\u00a77Pia")).contains("[Server] /msg Pia Du darfst dieses Plot als Premium"));
        assertTrue(run(PLOT.formatted("\u00a76Spieler\u2503\u00a77!Handy")).contains("[Server] /msg !Handy Du darfst dieses Plot als Handy-Spieler"));
        assertTrue(run(PLOT.formatted("\u00a76Spieler\u2503\u00a77Sam")).contains("[Server] /msg Sam Du wurdest als Scammer erkannt."));
    }

    @Test
    void whitelistedAndFarPlayersAreSkipped() throws Exception {
        settings().setDeviceScanEnabled(true);
        settings().setDeviceScanCheckMode(CheckMode.NORMAL);
        guard().getWhitelistedPlayers().add("!Freund");
        // !Freund is skipped by the whitelist and !Weit at (60,0) is too far away, so nothing
        // reaches the server.
        assertFalse(run(player("Spieler", "!Freund", 3, 3), player("Spieler", "!Weit", 60, 0), "chat hallo").contains("[Server]"));
    }

    @Test
    void kickAndDenyOnceAMinute() throws Exception {
        settings().setYeezyScanEnabled(true);
        settings().setYeezyScanKickMode(KickMode.KICK_AND_DENY);
        // With KICK_AND_DENY, the deny directly follows the kick.
        assertTrue(run(player("Spieler", "Yan", 3, 3, "Yeezys"), "chat hallo").contains("[Server] /p kick Yan\n[Server] /p deny Yan\n"));
        // A second chat moments later finds Yan on cooldown, so nothing more is sent.
        assertFalse(run("chat hallo").contains("[Server]"));
    }

    @Test
    void notificationAndWebhook() throws Exception {
        settings().setYeezyScanEnabled(true);
        settings().setYeezyScanNotification(true);
        // The test host's local server prints each posted body as a [Webhook] line, which the
        // assertion below relies on.
        settings().setYeezyScanWebhookUrl("http://127.0.0.1:6060/webhook");
        String sent = run(player("Spieler", "Yan", 3, 3, "Yeezys"), "chat hallo");
        // The chat notice gains the UserGuard prefix on its way out; the webhook gets the same
        // report without colour codes.
        assertTrue(sent.contains("[Chat] \u00a78[\u00a74\u00a7lUserGuard\u00a78]\u00a7c \u00a76Yan\u00a7c wurde entfernt: \u00a76Yeezys"));
        assertTrue(sent.contains("[Webhook] {\"content\":\"Yan wurde entfernt: Yeezys\"}"));
    }
}
