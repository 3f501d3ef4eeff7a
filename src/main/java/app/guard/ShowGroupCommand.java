/*
 * Handles the showgroup chat command by editing the renderer's list of visible groups. "all" adds
 * every group from the group manager, "off" clears the list, and any other text is taken as a
 * group name whose group is added. A contains check comes before each add, so repeating the
 * command adds nothing new. Empty input only prints the syntax hint.
 */
package app.guard;

import de.carl.extensions.command.APICommand;

import org.userstudios.UserGuard;

@APICommand.Info(
        name = "showgroup",
        description = "Visualisiert eine / mehrere Positionen-Gruppen"
)
public class ShowGroupCommand extends APICommand {
    @Override
    public void onCommand(String arguments, String[] args) {
        // arguments holds the whole text after the command, so an empty string means nothing was
        // given.
        if (arguments.isEmpty()) {
            sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .showgroup §8[§6Name / All / Off§8]");
        } else {
            // The match ignores case, so "ALL" or "Off" also pick these modes rather than a group
            // of that name.
            if (arguments.equalsIgnoreCase("all")) {
                for (PositionGroup group : UserGuard.getInstance().getGroupManager().getGroups()) {
                    if (!UserGuard.getInstance().getGroupRenderer().getVisibleGroups().contains(group)) {
                        UserGuard.getInstance().getGroupRenderer().getVisibleGroups().add(group);
                    }
                }
                sendMessageToChat("Es werden nun alle §6Positionen-Gruppen§c visualisiert!");
            } else if (arguments.equalsIgnoreCase("off")) {
                UserGuard.getInstance().getGroupRenderer().getVisibleGroups().clear();
                sendMessageToChat("Es werden nun keine §6Positionen-Gruppen§c mehr visualisiert!");
            } else {
                PositionGroup group = UserGuard.getInstance().getGroupManager().getGroup(arguments);
                try {
                    // throws when no group with this name exists
                    group.equals(null);
                } catch (NullPointerException e) {
                    sendMessageToChat("Es existiert keine §6Positionen-Gruppe§c mit diesem Namen!");
                    // Returning here leaves the visible list unchanged when the name is unknown.
                    return;
                }
                if (!UserGuard.getInstance().getGroupRenderer().getVisibleGroups().contains(UserGuard.getInstance().getGroupManager().getGroup(arguments))) {
                    UserGuard.getInstance().getGroupRenderer().getVisibleGroups().add(UserGuard.getInstance().getGroupManager().getGroup(arguments));
                }
                sendMessageToChat("Die Positionen-Gruppe §6'" + arguments + "'§c wird nun visualisiert!");
            }
        }
    }
}
