/*
 * Addon entry point that LabyMod enables. onEnable publishes the instance in a static field and
 * then sets up the other parts in order. Every other part reaches the shared managers, settings,
 * message texts, whitelist and scammer list through getInstance(). That works only after onEnable
 * has set the instance.
 */
package org.userstudios;

import app.guard.CommandRegistry;
import app.guard.ConfigManager;
import app.guard.CreateGroupCommand;
import app.guard.GroupListCommand;
import app.guard.GroupManager;
import app.guard.GroupRenderer;
import app.guard.GuardAddon;
import app.guard.GuardControlElement;
import app.guard.GuardMessages;
import app.guard.GuardSettings;
import app.guard.SetPosCommand;
import app.guard.ShowGroupCommand;
import app.guard.UnbanCommand;

import de.carl.extensions.UserBotAPI;

import guard.DeleteGroupCommand;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.labymod.api.LabyModAddon;
import net.labymod.settings.elements.ControlElement;
import net.labymod.settings.elements.SettingsElement;

/**
 * The addon's main class, loaded by LabyMod; holds everything the guard shares.
 */
@Getter
public class UserGuard extends LabyModAddon {

    /**
     * Null until onEnable runs.
     */
    public static UserGuard instance;

    public CommandRegistry commandRegistry = new CommandRegistry();
    public GroupManager groupManager = new GroupManager();
    public GroupRenderer groupRenderer = new GroupRenderer();
    public GuardSettings settings = new GuardSettings();
    public GuardMessages messages = new GuardMessages();
    public ConfigManager configManager = new ConfigManager();
    /**
     * Names that the scans leave alone. ScanTest shows a whitelisted name going unpunished, and
     * StartTest loads this list from Whitelist.json.
     */
    public List<String> whitelistedPlayers = new ArrayList<>();
    // UUIDs of the players on the scammer list
    public List<String> scammers = new ArrayList<>();

    public static UserGuard getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything else, so code reached from the steps below finds this object through
        // getInstance.
        instance = this;
        // Messages and saved settings are in place before listeners and commands are registered,
        // so the first event already sees them.
        messages.init();
        configManager.setupConfigEnvironment();
        configManager.readConfig();
        // Fills the registry that events are dispatched through. StartTest expects handlers from
        // GuardScanner, ScammerLoader, PunishmentListener and UnbanRequestListener.
        getCommandRegistry().init();
        GuardAddon.registerListeners(getApi());
        UserBotAPI.registerCommand(new CreateGroupCommand());
        UserBotAPI.registerCommand(new SetPosCommand());
        UserBotAPI.registerCommand(new GroupListCommand());
        UserBotAPI.registerCommand(new ShowGroupCommand());
        UserBotAPI.registerCommand(new DeleteGroupCommand());
        UserBotAPI.registerCommand(new UnbanCommand());
        // the config is saved when the game closes
        Runtime.getRuntime().addShutdownHook(new Thread(configManager::writeConfig));
    }

    @Override
    public void fillSettings(List<SettingsElement> subSettings) {
        // Adds one element named UserGuard to LabyMod's addon settings list; what it shows is up
        // to GuardControlElement.
        subSettings.add(new GuardControlElement("UserGuard", new ControlElement.IconData()));
    }
}
