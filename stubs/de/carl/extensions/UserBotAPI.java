// Stand-in for the chat-bot addon's API: config files, player names, commands and the send queue.
package de.carl.extensions;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.carl.extensions.command.APICommand;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.mojang.realmsclient.gui.ChatFormatting;

import unnamed.ave;

public class UserBotAPI {

    /** The separator between rank and name in a shown player name. */
    public static final String SEPARATOR = "\u2503";

    public static boolean botEnabled = true;
    public static Map<String, APICommand> commands = new HashMap<>();

    public static void createDirectory(File folder) {
        folder.mkdirs();
    }

    /** The folder's name.json, or null when it does not exist. */
    public static JsonObject readConfigFile(File folder, String name) {
        File file = new File(folder, name + ".json");
        if (!file.exists()) {
            return null;
        }
        try {
            return JsonParser.parseString(Files.readString(file.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void resetConfigFile(File folder, String name) {
        new File(folder, name + ".json").delete();
    }

    public static void writeConfigFile(File folder, String name, JsonObject content) {
        try {
            folder.mkdirs();
            Files.writeString(new File(folder, name + ".json").toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(content), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The part of a shown name after the separator, without colour codes. */
    public static String fetchRealPlayerName(String shownName) {
        return ChatFormatting.stripFormatting(shownName.substring(shownName.indexOf(SEPARATOR) + 1)).trim();
    }

    /** The part of a shown name before the separator, without colour codes; empty when there is none. */
    public static String fetchPlayerRank(String shownName) {
        int separator = shownName.indexOf(SEPARATOR);
        return separator < 0 ? "" : ChatFormatting.stripFormatting(shownName.substring(0, separator)).trim();
    }

    /** Whether the arguments match the space-separated types, e.g. "String Integer". */
    public static boolean isSyntaxCorrect(String arguments, String syntax) {
        String[] args = split(arguments);
        String[] types = syntax.split(" ");
        if (args.length != types.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals("Integer") && !args[i].matches("-?\\d{1,9}")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFacingFullBlock() {
        return ave.A().s != null;
    }

    /** Sends a message or command to the server. */
    public static void addMessageToQueue(String message) {
        System.out.println("[Server] " + message);
    }

    public static boolean isBotEnabled() {
        return botEnabled;
    }

    public static void registerCommand(APICommand command) {
        commands.put(command.getClass().getAnnotation(APICommand.Info.class).name(), command);
    }

    /** Runs a typed ".name arg1 arg2"; false when no command has that name. */
    public static boolean dispatch(String typed) {
        String[] parts = typed.substring(1).split(" ", 2);
        APICommand command = commands.get(parts[0]);
        if (command == null) {
            return false;
        }
        String arguments = parts.length > 1 ? parts[1].trim() : "";
        command.onCommand(arguments, split(arguments));
        return true;
    }

    private static String[] split(String arguments) {
        return arguments.isEmpty() ? new String[0] : arguments.split(" +");
    }
}
