/*
 * Chat command that prints every position group with its name and both corner coordinates, or a
 * notice when no groups exist.
 */
package app.guard;

import de.carl.extensions.command.APICommand;

import org.userstudios.UserGuard;

@APICommand.Info(name = "grouplist", description = "Listet alle Positionen-Gruppen auf")
public class GroupListCommand extends APICommand {

    @Override
    public void onCommand(String arguments, String[] args) {

        // Returning early keeps the legend from being printed when there is nothing to list.
        if (UserGuard.getInstance().getGroupManager().getGroups().isEmpty()) {
            sendMessageToChat("Du hast noch keine §6Positionen-Gruppen§c eingerichtet!");
            return;
        }

        // Legend for the abbreviations used in each row below: N is the name, P1 and P2 the two
        // corners.
        sendMessageToChat("N §8-> §6Name §cP1 §8-> §6Position 1 §cP2 §8-> §6Position 2");

        sendMessageToChat("");

        for (PositionGroup entry : UserGuard.getInstance().getGroupManager().getGroups()) {
            // A corner that is null prints "nicht verfügbar" instead of coordinates, so groups
            // with one or no corner set still list without dereferencing null.
            sendMessageToChat("N: §6"
                    + entry.getName()
                    + "§c P1: §6"
                    + (entry.getCorner1() == null ? "nicht verfügbar" : "X: " + entry.getCorner1().getX() + " Y: " + entry.getCorner1().getY() + " Z: " + entry.getCorner1().getZ())
                    + "§c P2: §6"
                    + (entry.getCorner2() == null ? "nicht verfügbar" : "X: " + entry.getCorner2().getX() + " Y: " + entry.getCorner2().getY() + " Z: " + entry.getCorner2().getZ()));
        }
    }
}
