/*
 * Handles the deletegroup chat command: it looks up the named position group through the UserGuard
 * group manager and reports when none exists; otherwise it removes the group from both the
 * manager's group list and the renderer's visible groups, then confirms in chat.
 */
package guard;

import app.guard.PositionGroup;

import de.carl.extensions.command.APICommand;

import org.userstudios.UserGuard;

@APICommand.Info(name = "deletegroup", description = "Löscht eine Positionen-Gruppe")
public class DeleteGroupCommand extends APICommand {
    @Override
    public void onCommand(String arguments, String[] args) {
        // The group name is read from arguments, so an empty one only prints the syntax hint.
        if (arguments.isEmpty()) {
            this.sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .deletegroup §8[§6Name§8]");
            return;
        }

        // The whole argument string, spaces included, is used as the group name.
        final PositionGroup group = UserGuard.getInstance().getGroupManager().getGroup(arguments);

        try {

            // throws NullPointerException on group == null
            group.toString();

        } catch (NullPointerException e) {
            this.sendMessageToChat("Es existiert bereits §6keine Positionen-Gruppe§c mit diesem Namen!");
            return;
        }

        UserGuard.getInstance().getGroupManager().getGroups().remove(group);
        UserGuard.getInstance().getGroupRenderer().getVisibleGroups().remove(group);
        this.sendMessageToChat("Die §6Positionen-Gruppe§c wurde erfolgreich entfernt!");
    }
}
