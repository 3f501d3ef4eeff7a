/*
 * Handles the unban chat command by choosing on its first word to list the unban list, add a name
 * to it or remove one from it. The list lives in UserGuard's settings. Each branch fetches it
 * again through UserGuard.getInstance(), so every change goes to that shared settings object.
 * Adding also queues a "/p remove" chat command for the name.
 */
package app.guard;

import de.carl.extensions.UserBotAPI;
import de.carl.extensions.command.APICommand;

import java.util.Iterator;

import org.userstudios.UserGuard;

@APICommand.Info(name="unban", description="Verwaltet die Unban-Liste")
public class UnbanCommand extends APICommand {

   public void onCommand(String arguments, String[] args) {
      // An empty argument string is rejected before args[0] is read below.
      if (arguments.isEmpty()) {
         this.sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .unban <§6list §8/ §6add§8 §8[§6Name§8] / §6remove§8 §8[§6Name§8]>");
         return;
      }

      // Subcommands match case-insensitively. An unknown first word falls through every branch and
      // sends no message.
      if (args[0].equalsIgnoreCase("list")) {
         if (UserGuard.getInstance().getSettings().getUnbanList().isEmpty()) {
            this.sendMessageToChat("Du hast noch keine Spieler auf deiner §6Unban-Liste§c!");
         } else {
            this.sendMessageToChat("Folgende §6Spieler§c befinden sich auf der Unban-Liste: ");
            Iterator iterator = UserGuard.getInstance().getSettings().getUnbanList().iterator();

            while (iterator.hasNext()) {
               String content = (String)iterator.next();
               this.sendMessageToChat("§6" + content);
            }
         }
      } else if (args[0].equalsIgnoreCase("add")) {
         // Exactly one name must follow, so ".unban add A B" is rejected rather than adding A.
         if (args.length != 2) {
            this.sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .unban <§6add§8 §8[§6Name§8]>");
         } else {
            String name = args[1];
            // A name already on the list is refused, so the command is not queued again for it.
            if (UserGuard.getInstance().getSettings().getUnbanList().contains(name)) {
               this.sendMessageToChat("Dieser §6Spieler§c ist bereits auf der Unban-Liste!");
            } else {
               // The chat command is queued before the name is stored in the list.
               UserBotAPI.addMessageToQueue("/p remove " + name);
               UserGuard.getInstance().getSettings().getUnbanList().add(name);
               this.sendMessageToChat("§6" + name + "§c wurde zur Unban-Liste hinzugefügt!");
            }
         }
      } else if (args[0].equalsIgnoreCase("remove")) {
         if (args.length != 2) {
            this.sendMessageToChat("Ungültiger §6Syntax§c. Syntax§c: .unban <§6remove§8 §8[§6Name§8]>");
            return;
         }

         String name = args[1];
         if (!UserGuard.getInstance().getSettings().getUnbanList().contains(name)) {
            this.sendMessageToChat("Dieser §6Spieler§c ist nicht auf der Unban-Liste!");
            return;
         }

         // Removal only edits the list; unlike adding, it queues no chat command.
         UserGuard.getInstance().getSettings().getUnbanList().remove(name);
         this.sendMessageToChat("§6" + name + "§c wurde von der Unban-Liste entfernt!");
      }

   }
}
