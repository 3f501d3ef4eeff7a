package guard;

import app.guard.PositionGroup;

import de.carl.extensions.command.APICommand;

import org.userstudios.UserGuard;

@APICommand.Info(name = "deletegroup", description = "Löscht eine Positionen-Gruppe")
public class DeleteGroupCommand extends APICommand {
    @Override
    public void onCommand(String label, String[] args) {
        // The group name is read from label, so an empty one only prints the syntax hint.
        if (label.isEmpty()) {
            this.sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .deletegroup §8[§6Name§8]");
            return;
        }

        final PositionGroup squad = UserGuard.getInstance().getGroupManager().getGroup(label);

        try {

            // throws NullPointerException on squad == null
            squad.toString();

        } catch (NullPointerException e) {
            this.sendMessageToChat("Es existiert bereits §6keine Positionen-Gruppe§c mit diesem Namen!");
            return;
        }

        // Removing the group from both lists keeps a deleted group from staying active.
        UserGuard.getInstance().getGroupManager().getGroups().remove(squad);
        UserGuard.getInstance().getGroupRenderer().getVisibleGroups().remove(squad);
        this.sendMessageToChat("Die §6Positionen-Gruppe§c wurde erfolgreich entfernt!");
    }
}
