/*
 * Receives the scan events through its EventHandler methods. Each method picks its scan's message
 * key, reason text and settings and passes them to punish. punish checks a per-player cooldown
 * first. It then queues the private message, the kick and, optionally, the deny through
 * UserBotAPI. Last, it reports to the owner's chat and to a webhook. UnbanRequestListener reuses
 * postWebhook.
 */
package app.guard;

import com.google.gson.JsonObject;

import de.carl.extensions.UserBotAPI;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.userstudios.UserGuard;

/**
 * Punishes the players the scans report: a message, the kick and, by setting, the deny command,
 * at most once a minute per player.
 */
public class PunishmentListener extends EventRegistry {

    /**
     * One tracker serves every scan, so a player caught by two scans in one round is punished only
     * for the first.
     */
    public CooldownTracker cooldownTracker = new CooldownTracker();

    @EventHandler(event = YeezyEvent.class)
    public void onYeezy(YeezyEvent event) {
        GuardSettings settings = UserGuard.getInstance().getSettings();
        punish(event.getName(), message("yeezys"), "Yeezys", settings.getYeezyScanKickMode(), settings.isYeezyScanNotification(), settings.getYeezyScanWebhookUrl());
    }

    @EventHandler(event = GroupCommands.class)
    public void onPosition(GroupCommands event) {
        GuardSettings settings = UserGuard.getInstance().getSettings();
        // The group whose limit was passed supplies its name to the reason, e.g. Positionen-Gruppe
        // Garten.
        punish(event.getName(), message("positions"), "Positionen-Gruppe " + event.getPosition().getName(), settings.getPositionScanKickMode(), settings.isPositionScanNotification(), settings.getPositionScanWebhookUrl());
    }

    @EventHandler(event = BlacklistEvent.class)
    public void onDevice(BlacklistEvent event) {
        GuardSettings settings = UserGuard.getInstance().getSettings();
        punish(event.getName(), message("device"), "Handy-Spieler", settings.getDeviceScanKickMode(), settings.isDeviceScanNotification(), settings.getDeviceScanWebhookUrl());
    }

    @EventHandler(event = ScammerReportEvent.class)
    public void onRank(ScammerReportEvent event) {
        GuardSettings settings = UserGuard.getInstance().getSettings();
        // Only these seven exact, case-sensitive rank texts can be banned; any other text falls to
        // default and is never punished. A null rank makes the string switch throw a
        // NullPointerException. For Premium with its flag set, %rank% in the message becomes
        // Premium and the reason reads Rang Premium.
        boolean banned = switch (event.getRank()) {
            case "Spieler" -> settings.isSpieler();
            case "Premium" -> settings.isPremium();
            case "Ultra" -> settings.isUltra();
            case "Legende" -> settings.isLegende();
            case "Titan" -> settings.isTitan();
            case "Griefer" -> settings.isGriefer();
            case "Supreme" -> settings.isSupreme();
            default -> false;
        };
        if (banned) {
            punish(event.getName(), message("rank").replace("%rank%", event.getRank()), "Rang " + event.getRank(), settings.getRankScanKickMode(), settings.isRankScanNotification(), settings.getRankScanWebhookUrl());
        }
    }

    @EventHandler(event = ScammerEvent.class)
    public void onScammer(ScammerEvent event) {
        GuardSettings settings = UserGuard.getInstance().getSettings();
        punish(event.getName(), message("scammer"), "Scammer", settings.getScammerScanKickMode(), settings.isScammerScanNotification(), settings.getScammerScanWebhookUrl());
    }

    /**
     * Looks the text up by key in the shared GuardMessages; the keys used are the scan names plus
     * kick and deny.
     */
    private String message(String scan) {
        return UserGuard.getInstance().getMessages().getEntry(scan);
    }

    private void punish(String player, String message, String reason, KickMode kickMode, boolean notification, String webhookUrl) {
        // The check runs before setCooldown, so a player on cooldown gets nothing queued at all,
        // not even the message.
        if (!cooldownTracker.checkCooldown(player)) {
            return;
        }
        cooldownTracker.setCooldown(player);
        // The queue keeps this order, and ScanTest expects the /msg line directly before the kick
        // line.
        UserBotAPI.addMessageToQueue("/msg " + player + " " + message);
        // The kick and deny texts hold a %player% placeholder; for player Yan the kick comes out
        // as /p kick Yan in ScanTest.
        UserBotAPI.addMessageToQueue(message("kick").replace("%player%", player));
        if (kickMode == KickMode.KICK_AND_DENY) {
            UserBotAPI.addMessageToQueue(message("deny").replace("%player%", player));
        }
        // The section-sign codes colour the report. The webhook gets it stripped, so Yan and
        // Yeezys give Yan wurde entfernt: Yeezys.
        String report = "\u00a76" + player + "\u00a7c wurde entfernt: \u00a76" + reason;
        if (notification) {
            GuardChat.sendChatMessage(report);
        }
        if (!webhookUrl.isEmpty()) {
            postWebhook(webhookUrl, ChatStripper.stripFormatting(report));
        }
    }

    /**
     * Sends {"content": text} as a JSON POST on the calling thread and blocks until the server
     * answers. Any failure, such as a malformed address or no connection, is printed and
     * swallowed, so the punishment commands queued before it still stand.
     */
    static void postWebhook(String webhookUrl, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(webhookUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code completes the exchange; the code itself is not used.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            System.out.println("Der Webhook konnte nicht erreicht werden: " + e.getMessage());
        }
    }
}
