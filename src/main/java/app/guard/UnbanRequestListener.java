package app.guard;

import de.carl.extensions.UserBotAPI;

import org.userstudios.UserGuard;

/**
 * Answers a player who writes the owner "request unban" in a private message, and tells the owner.
 */
public class UnbanRequestListener extends EventRegistry {

    private static final String TO_OWNER = " -> mir] ";

    @EventHandler(event = ChatChannelMessageEvent.class)
    public void onPrivateMessage(ChatChannelMessageEvent event) {
        GuardSettings settings = UserGuard.getInstance().getSettings();
        if (!settings.isEnabled() || !settings.isUnbanRequestCommand()) {
            return;
        }
        // a private message to the owner reads "[<shown name> -> mir] <text>"
        String message = ChatStripper.stripFormatting(event.getMessage());
        int end = message.indexOf(TO_OWNER);
        if (!message.startsWith("[") || end < 0 || !message.substring(end + TO_OWNER.length()).equalsIgnoreCase("request unban")) {
            return;
        }
        String player = UserBotAPI.fetchRealPlayerName(message.substring(1, end));
        UserBotAPI.addMessageToQueue("/msg " + player + " " + UserGuard.getInstance().getMessages().getEntry("unban"));
        String report = "\u00a76" + player + "\u00a7c hat einen Entbannungsantrag gestellt!";
        GuardChat.sendChatMessage(report);
        if (!settings.getUnbanRequestWebhookUrl().isEmpty()) {
            PunishmentListener.postWebhook(settings.getUnbanRequestWebhookUrl(), ChatStripper.stripFormatting(report));
        }
    }
}
