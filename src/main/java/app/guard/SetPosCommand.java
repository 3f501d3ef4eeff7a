/*
 * Handles the setpos chat command, which sets the first or second position of a named position
 * group. Checks run in order: the argument pattern "String Integer", an index of 1 or 2, that the
 * group exists, and that a full block is being faced. Any failed check sends an error to chat and
 * returns early. Otherwise new Coords are built from ave.A().s.a() and stored at that index.
 */
package app.guard;

import de.carl.extensions.UserBotAPI;
import de.carl.extensions.command.APICommand;

import org.userstudios.UserGuard;

import guard.Coords;

import unnamed.ave;

@APICommand.Info(name = "setpos", description = "Setzt die Position innerhalb einer Positionen-Gruppe")
public class SetPosCommand extends APICommand {

    @Override
    public void onCommand(String arguments, String[] args) {
        if (!UserBotAPI.isSyntaxCorrect(arguments, "String Integer")) {
            sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .setpos §8[§6Name§8] §8[§61 / 2§8]");
            return;
        }
        // Only the first or second position of a group can be set
        if (Integer.parseInt(args[1]) != 1) {
            // Reached only when the index is not 1, so any other value such as 0 or 3 is rejected
            // here.
            if (Integer.parseInt(args[1]) != 2) {
                sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .setpos §8[§6Name§8] §8[§61 / 2§8]");
                return;
            }
        }
        PositionGroup group = UserGuard.getInstance().getGroupManager().getGroup(args[0]);
        if (group == null) {
            sendMessageToChat("Es existiert keine §6Positionen-Gruppe§c mit diesem Namen!");
            return;
        }
        if (!UserBotAPI.isFacingFullBlock()) {
            sendMessageToChat("Du must auf einen §6festen§c Block gucken!");
            return;
        }
        // The group is fetched again by the same name, and the parsed index 1 or 2 selects which
        // position is set.
        UserGuard.getInstance().getGroupManager().getGroup(args[0])
                .setPosition(new Coords(ave.A().s.a()), Integer.parseInt(args[1]));
        // The text says "erste" only when args[1] is exactly "1", and "zweite" otherwise.
        sendMessageToChat(
                "Du hast erfolgreich die §6" + (args[1].equals("1")
                        ? "erste"
                        : "zweite") + " Position§c für die Positionen-Gruppe §6'" + args[0] + "'§c gesetzt!");
    }
}
