/*
 * Handles a chat command that creates a named position group with a player limit. Nothing happens
 * while the static disabled flag is set. After the arguments match a String-then-Integer syntax,
 * the first argument is looked up in the shared group manager. A new group is added only if none
 * with that name exists and the name is not "all" or "off" (case-insensitive). Each outcome is
 * reported in chat.
 */
package app.guard;

import de.carl.extensions.UserBotAPI;
import de.carl.extensions.command.APICommand;

import org.userstudios.UserGuard;

@APICommand.Info(name = "creategroup", description = "Erstellt eine neue Gruppe von Positionen")
public class CreateGroupCommand extends APICommand {
    public static int checkCount;
    /**
     * While true, onCommand returns at once without any chat message.
     */
    public static boolean disabled;

    public void onCommand(String arguments, String[] args) {
        if (disabled)
            return;
        if (!UserBotAPI.isSyntaxCorrect(arguments, "String Integer")) {
            sendMessageToChat("Ung\u00fcltiger \u00a76Syntax\u00a7c. Syntax\u00a7c: .creategroup \u00a78[\u00a76Name\u00a78] \u00a78[\u00a76Maximale Anzahl an Spielern\u00a78]");
            return;
        }

        PositionGroup group = UserGuard.getInstance().getGroupManager().getGroup(args[0]);
        if (group == null) {
            if (args[0].equalsIgnoreCase("all") || args[0].equalsIgnoreCase("off")) {
                sendMessageToChat("Deine \u00a76Positionen-Gruppe\u00a7c darf nicht '" + args[0] + "' hei\u00dfen!");
                return;
            }

            // The second argument becomes the group's maximum player count.
            group = new PositionGroup(args[0], Integer.parseInt(args[1]));
            UserGuard.getInstance().getGroupManager().getGroups().add(group);
            sendMessageToChat("Du hast \u00a76erfolgreich\u00a7c eine neue \u00a76Positionen-Gruppe\u00a7c erstellt!");
        } else {
            sendMessageToChat("Es existiert bereits eine \u00a76Positionen-Gruppe\u00a7c mit diesem Namen!");
        }
    }
}
