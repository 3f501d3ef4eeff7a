/*
 * Saves and restores the guard's state as three JSON files in one folder: a whitelist of player
 * names, named regions defined by two corner coordinates and a maximum, and a flat settings
 * object. readConfig fills the whitelist and region lists held by the UserGuard singleton, sets
 * every field of its GuardSettings, and also pushes chosen message texts into GuardMessages.
 * writeConfig rebuilds all three files from that same live state. Both list files store a count
 * key plus entries keyed by a 1-based number, so the writer's numbering and the reader's loop must
 * agree. ConfigManager holds only the folder and name fields; all other state is reached through
 * UserGuard.getInstance().
 */
package app.guard;

import com.google.gson.JsonObject;

import de.carl.extensions.UserBotAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import guard.Coords;

import org.userstudios.UserGuard;

public class ConfigManager {

  /**
   * Created from the relative path "UserGuard", so java.io.File resolves it against the process
   * working directory, not against any plugin location.
   */
  public File dataFolder;
  public String positionsName;
  public String whitelistName;
  public String settingsName;

  public ConfigManager() {
    dataFolder = new File("UserGuard");
    positionsName = "Positions";
    whitelistName = "Whitelist";
    settingsName = "Settings";
  }

  public void setupConfigEnvironment() {
    // Creates dataFolder through UserBotAPI; readConfig and writeConfig both read and write files
    // inside this folder.
    UserBotAPI.createDirectory(dataFolder);
  }

  /**
   * Loads the whitelist, then the regions, then the settings, in that order. A file that does not
   * exist, or lacks its count key, is skipped and loading moves on to the next one.
   */
  public void readConfig() {
    File whitelistFile = new File(dataFolder, "Whitelist.json");
    if (!whitelistFile.exists()) {
      // With no file, the whitelist already in memory is left untouched and only this line goes to
      // standard output.
      System.out.println("No whitelist file found");
    } else {
      System.out.println("Loading whitelist");
      JsonObject whitelistStorage = UserBotAPI.readConfigFile(dataFolder, "Whitelist");
      // a missing or incomplete whitelist file loads no entries
      if (whitelistStorage != null && whitelistStorage.has("Anzahl an Whitelist"))
      // entries are numbered from 1
      for (int i = 1; i < whitelistStorage.get("Anzahl an Whitelist").getAsInt() + 1; i++) {
        // Example: with "Anzahl an Whitelist": 2 the loop reads "Whitelist 1" and "Whitelist 2".
        // If a numbered key is absent, getAsJsonObject returns null and the next line throws
        // NullPointerException, which ends readConfig.
        JsonObject whitelistEntryObj = whitelistStorage.getAsJsonObject("Whitelist " + i);
        // Each entry must carry a string "Name"; names are added in key order, which is the order
        // writeConfig later renumbers them in.
        String whitelistEntry = whitelistEntryObj.get("Name").getAsString();
        // Appends to the live list without clearing it, so names already present stay and no
        // deduplication happens here.
        UserGuard.getInstance().getWhitelistedPlayers().add(whitelistEntry);
      }
      System.out.println("Finished loading whitelist");
    }


    File positionsFile = new File(dataFolder, "Positions.json");
    if (!positionsFile.exists()) {
      System.out.println("No positions file found");
    } else {
      System.out.println("Loading positions");
      JsonObject positionsStorage = UserBotAPI.readConfigFile(dataFolder, "Positions");
      // a missing or incomplete positions file loads no regions
      if (positionsStorage != null && positionsStorage.has("Anzahl an Gruppen"))
      // entries are numbered from 1
      for (int i = 1; i < positionsStorage.get("Anzahl an Gruppen").getAsInt() + 1; i++) {
        // Every group entry needs all eight keys below; Gson's get returns null for a missing key,
        // so the chained getAsInt or getAsString throws NullPointerException.
        JsonObject positionEntryObj = positionsStorage.getAsJsonObject("Gruppe " + i);
        int x1 = positionEntryObj.get("X 1").getAsInt();
        int y1 = positionEntryObj.get("Y 1").getAsInt();
        int z1 = positionEntryObj.get("Z 1").getAsInt();
        int x2 = positionEntryObj.get("X 2").getAsInt();
        int y2 = positionEntryObj.get("Y 2").getAsInt();
        int z2 = positionEntryObj.get("Z 2").getAsInt();
        String name = positionEntryObj.get("Name").getAsString();
        int max = positionEntryObj.get("Max").getAsInt();
        // "X 1"/"Y 1"/"Z 1" become the first corner and the "2" keys the second, in the same order
        // writeConfig reads them back through getCorner1 and getCorner2.
        UserGuard.getInstance().getGroupManager().getGroups().add(new PositionGroup(new Coords(x1, y1, z1), new Coords(x2, y2, z2), name, max));
      }
      System.out.println("Finished loading positions");
    }


    File settingsFile = new File(dataFolder, "Settings.json");
    // Unlike the other two files, an absent settings file prints nothing and leaves GuardSettings
    // and GuardMessages as they were.
    if (settingsFile.exists()) {
      System.out.println("Loading settings");
      // As in the whitelist and positions sections, a null result from readConfigFile loads nothing.
      JsonObject settingsStorage = UserBotAPI.readConfigFile(dataFolder, "Settings");
      // Settings are the last section, so this return skips only the settings, including the
      // closing log line; the whitelist and positions loaded above stay in place.
      if (settingsStorage == null)
        return;

      // Each setting falls back when its key is absent: booleans to false, kick modes to KICK,
      // check modes to NORMAL, strings to "". Example: a file holding only {"Yeezy Scan Enabled":
      // true} gives enabled true, KICK, notification false, and an empty webhook URL and message.
      getSettings().setYeezyScanEnabled(settingsStorage.has("Yeezy Scan Enabled") && settingsStorage.get("Yeezy Scan Enabled").getAsBoolean());
      // KickMode.valueOf matches the exact constant name; any other text throws
      // IllegalArgumentException out of readConfig, leaving the settings assigned before this
      // point in place and the rest unchanged.
      getSettings().setYeezyScanKickMode(settingsStorage.has("Yeezy Scan Kick Mode") ? KickMode.valueOf(settingsStorage.get("Yeezy Scan Kick Mode").getAsString()) : KickMode.KICK);
      getSettings().setYeezyScanNotification(settingsStorage.has("Yeezy Scan Notification") && settingsStorage.get("Yeezy Scan Notification").getAsBoolean());
      getSettings().setYeezyScanWebhookUrl(settingsStorage.has("Yeezy Scan Webhook Url") ? settingsStorage.get("Yeezy Scan Webhook Url").getAsString() : "");
      getSettings().setYeezyScanMessage(settingsStorage.has("Yeezy Scan Message") ? settingsStorage.get("Yeezy Scan Message").getAsString() : "");

      getSettings().setPositionScanEnabled(settingsStorage.has("Position Scan Enabled") && settingsStorage.get("Position Scan Enabled").getAsBoolean());
      getSettings().setPositionScanKickMode(settingsStorage.has("Position Scan Kick Mode") ? KickMode.valueOf(settingsStorage.get("Position Scan Kick Mode").getAsString()) : KickMode.KICK);
      getSettings().setPositionScanNotification(settingsStorage.has("Position Scan Notification") && settingsStorage.get("Position Scan Notification").getAsBoolean());
      getSettings().setPositionScanWebhookUrl(settingsStorage.has("Position Scan Webhook Url") ? settingsStorage.get("Position Scan Webhook Url").getAsString() : "");
      getSettings().setPositionScanMessage(settingsStorage.has("Position Scan Message") ? settingsStorage.get("Position Scan Message").getAsString() : "");

      getSettings().setDeviceScanEnabled(settingsStorage.has("Device Scan Enabled") && settingsStorage.get("Device Scan Enabled").getAsBoolean());
      getSettings().setDeviceScanKickMode(settingsStorage.has("Device Scan Kick Mode") ? KickMode.valueOf(settingsStorage.get("Device Scan Kick Mode").getAsString()) : KickMode.KICK);
      // Only the device, rank and scammer scans carry a check mode, parsed with CheckMode.valueOf
      // under the same exact-name rule as the kick modes.
      getSettings().setDeviceScanCheckMode(settingsStorage.has("Device Scan Check Mode") ? CheckMode.valueOf(settingsStorage.get("Device Scan Check Mode").getAsString()) : CheckMode.NORMAL);
      getSettings().setDeviceScanNotification(settingsStorage.has("Device Scan Notification") && settingsStorage.get("Device Scan Notification").getAsBoolean());
      getSettings().setDeviceScanWebhookUrl(settingsStorage.has("Device Scan Webhook Url") ? settingsStorage.get("Device Scan Webhook Url").getAsString() : "");
      getSettings().setDeviceScanMessage(settingsStorage.has("Device Scan Message") ? settingsStorage.get("Device Scan Message").getAsString() : "");

      getSettings().setRankScanEnabled(settingsStorage.has("Rank Scan Enabled") && settingsStorage.get("Rank Scan Enabled").getAsBoolean());
      getSettings().setRankScanKickMode(settingsStorage.has("Rank Scan Kick Mode") ? KickMode.valueOf(settingsStorage.get("Rank Scan Kick Mode").getAsString()) : KickMode.KICK);
      getSettings().setRankScanCheckMode(settingsStorage.has("Rank Scan Check Mode") ? CheckMode.valueOf(settingsStorage.get("Rank Scan Check Mode").getAsString()) : CheckMode.NORMAL);
      getSettings().setRankScanNotification(settingsStorage.has("Rank Scan Notification") && settingsStorage.get("Rank Scan Notification").getAsBoolean());
      getSettings().setRankScanWebhookUrl(settingsStorage.has("Rank Scan Webhook Url") ? settingsStorage.get("Rank Scan Webhook Url").getAsString() : "");
      getSettings().setRankScanMessage(settingsStorage.has("Rank Scan Message") ? settingsStorage.get("Rank Scan Message").getAsString() : "");
      // These rank flags are plain booleans with no scan prefix, read with the same
      // absent-means-false rule.
      getSettings().setSpieler(settingsStorage.has("Spieler") && settingsStorage.get("Spieler").getAsBoolean());
      getSettings().setPremium(settingsStorage.has("Premium") && settingsStorage.get("Premium").getAsBoolean());
      getSettings().setUltra(settingsStorage.has("Ultra") && settingsStorage.get("Ultra").getAsBoolean());
      getSettings().setLegende(settingsStorage.has("Legende") && settingsStorage.get("Legende").getAsBoolean());
      getSettings().setTitan(settingsStorage.has("Titan") && settingsStorage.get("Titan").getAsBoolean());
      getSettings().setGriefer(settingsStorage.has("Griefer") && settingsStorage.get("Griefer").getAsBoolean());
      getSettings().setSupreme(settingsStorage.has("Supreme") && settingsStorage.get("Supreme").getAsBoolean());

      getSettings().setScammerScanEnabled(settingsStorage.has("Scammer Scan Enabled") && settingsStorage.get("Scammer Scan Enabled").getAsBoolean());
      getSettings().setScammerScanKickMode(settingsStorage.has("Scammer Scan Kick Mode") ? KickMode.valueOf(settingsStorage.get("Scammer Scan Kick Mode").getAsString()) : KickMode.KICK);
      getSettings().setScammerScanCheckMode(settingsStorage.has("Scammer Scan Check Mode") ? CheckMode.valueOf(settingsStorage.get("Scammer Scan Check Mode").getAsString()) : CheckMode.NORMAL);
      getSettings().setScammerScanNotification(settingsStorage.has("Scammer Scan Notification") && settingsStorage.get("Scammer Scan Notification").getAsBoolean());
      getSettings().setScammerScanWebhookUrl(settingsStorage.has("Scammer Scan Webhook Url") ? settingsStorage.get("Scammer Scan Webhook Url").getAsString() : "");
      getSettings().setScammerScanMessage(settingsStorage.has("Scammer Scan Message") ? settingsStorage.get("Scammer Scan Message").getAsString() : "");

      // The two command switches default to false, and the request webhook URL and message default
      // to "", like the scan fields.
      getSettings().setUnbanRequestCommand(settingsStorage.has("Unban Request Command") && settingsStorage.get("Unban Request Command").getAsBoolean());
      getSettings().setUnbanRequestWebhookUrl(settingsStorage.has("Unban Request Webhook Url") ? settingsStorage.get("Unban Request Webhook Url").getAsString() : "");
      getSettings().setUnbanRequestMessage(settingsStorage.has("Unban Request Message") ? settingsStorage.get("Unban Request Message").getAsString() : "");
      getSettings().setUnbanCommand(settingsStorage.has("Unban Command") && settingsStorage.get("Unban Command").getAsBoolean());

      // These two texts go into GuardSettings exactly as read, empty when absent; the fallback to
      // GuardMessages defaults below applies only to the message entries.
      getSettings().setKickMessage(settingsStorage.has("Kick Message") ? settingsStorage.get("Kick Message").getAsString() : "");
      getSettings().setDenyMessage(settingsStorage.has("Deny Message") ? settingsStorage.get("Deny Message").getAsString() : "");

      // A message that is missing or empty keeps the current text from GuardMessages, so an empty
      // string in the file never clears a message.
      getMessages().addEntry("yeezys", settingsStorage.has("Yeezy Scan Message") && !settingsStorage.get("Yeezy Scan Message").getAsString().isEmpty() ? settingsStorage.get("Yeezy Scan Message").getAsString() : getMessages().messageYeezys);
      getMessages().addEntry("positions", settingsStorage.has("Position Scan Message") && !settingsStorage.get("Position Scan Message").getAsString().isEmpty() ? settingsStorage.get("Position Scan Message").getAsString() : getMessages().messageRestricted);
      getMessages().addEntry("device", settingsStorage.has("Device Scan Message") && !settingsStorage.get("Device Scan Message").getAsString().isEmpty() ? settingsStorage.get("Device Scan Message").getAsString() : getMessages().messageMobile);
      getMessages().addEntry("rank", settingsStorage.has("Rank Scan Message") && !settingsStorage.get("Rank Scan Message").getAsString().isEmpty() ? settingsStorage.get("Rank Scan Message").getAsString() : getMessages().messageRank);
      getMessages().addEntry("scammer", settingsStorage.has("Scammer Scan Message") && !settingsStorage.get("Scammer Scan Message").getAsString().isEmpty() ? settingsStorage.get("Scammer Scan Message").getAsString() : getMessages().messageScammer);

      // The same rule feeds the "unban", "kick" and "deny" entries from the unban request, kick
      // and deny messages, with the GuardMessages fields as fallback texts.
      getMessages().addEntry("unban", settingsStorage.has("Unban Request Message") && !settingsStorage.get("Unban Request Message").getAsString().isEmpty() ? settingsStorage.get("Unban Request Message").getAsString() : getMessages().messageUnbanSent);
      getMessages().addEntry("kick", settingsStorage.has("Kick Message") && !settingsStorage.get("Kick Message").getAsString().isEmpty() ? settingsStorage.get("Kick Message").getAsString() : getMessages().commandKick);
      getMessages().addEntry("deny", settingsStorage.has("Deny Message") && !settingsStorage.get("Deny Message").getAsString().isEmpty() ? settingsStorage.get("Deny Message").getAsString() : getMessages().commandDeny);
      System.out.println("Finished loading settings");
    }
  }


  /**
   * Rebuilds every file from current state. All three files are reset through UserBotAPI before
   * any is written, and each is then written from a freshly built JsonObject, never from the
   * contents read earlier.
   */
  public void writeConfig() {
    UserBotAPI.resetConfigFile(dataFolder, "Positions");
    UserBotAPI.resetConfigFile(dataFolder, "Whitelist");
    UserBotAPI.resetConfigFile(dataFolder, "Settings");

    JsonObject whitelistStorage = new JsonObject();
    // The count is the full list size, and the loop below writes one entry per element, so count
    // and keys match for the reader's 1..count loop.
    whitelistStorage.addProperty("Anzahl an Whitelist", UserGuard.getInstance().getWhitelistedPlayers().size());

    // entries are numbered from 1
    for (String whitelistedPlayer : UserGuard.getInstance().getWhitelistedPlayers()) {
      JsonObject whitelistedPlayerJsonObject = new JsonObject();
      whitelistedPlayerJsonObject.addProperty("Name", whitelistedPlayer);
      // The key number is the element's list index plus one. Example: ["a", "b"] gives "Whitelist
      // 1" → a and "Whitelist 2" → b, keys readConfig reads back in the same order.
      whitelistStorage.add("Whitelist " + (UserGuard.getInstance().getWhitelistedPlayers().indexOf(whitelistedPlayer) + 1), whitelistedPlayerJsonObject);
    }
    UserBotAPI.writeConfigFile(dataFolder, "Whitelist", whitelistStorage);


    JsonObject positionsStorage = new JsonObject();
    // A filtered copy, so the count written below covers only groups that will actually get an
    // entry.
    List<PositionGroup> positions = new ArrayList<>();

    for (PositionGroup position : UserGuard.getInstance().getGroupManager().getGroups())
      try {
        // Calling any method on a null corner throws NullPointerException, which the catch below
        // absorbs; the results of these calls are discarded and only serve to test both corners.
        position.getCorner1().equals(null);
        position.getCorner2().toString();
        positions.add(position);
      } catch (NullPointerException e) {
        // regions with a missing corner are not saved
      }

    // Example: three groups where the second has a null second corner give a count of 2, with the
    // first and third groups written as "Gruppe 1" and "Gruppe 2".
    positionsStorage.addProperty("Anzahl an Gruppen", positions.size());
    for (PositionGroup position : positions) {
      JsonObject positionJsonObject = new JsonObject();
      // These keys mirror the ones readConfig expects, and all eight must be present for that
      // group to load again.
      positionJsonObject.addProperty("X 1", position.getCorner1().getX());
      positionJsonObject.addProperty("Y 1", position.getCorner1().getY());
      positionJsonObject.addProperty("Z 1", position.getCorner1().getZ());
      positionJsonObject.addProperty("X 2", position.getCorner2().getX());
      positionJsonObject.addProperty("Y 2", position.getCorner2().getY());
      positionJsonObject.addProperty("Z 2", position.getCorner2().getZ());
      positionJsonObject.addProperty("Name", position.getName());
      positionJsonObject.addProperty("Max", position.getMax());
      // The number comes from the index in the saved list, so the keys run from Gruppe 1 up to the
      // count even when a region without corners was skipped.
      positionsStorage.add("Gruppe " + (positions.indexOf(position) + 1), positionJsonObject);
    }
    UserBotAPI.writeConfigFile(dataFolder, "Positions", positionsStorage);

    JsonObject settingsStorage = new JsonObject();
    settingsStorage.addProperty("Yeezy Scan Enabled", getSettings().isYeezyScanEnabled());
    // A null kick mode is written as KICK_AND_DENY. The mode is stored with String.valueOf and
    // parsed back with KickMode.valueOf, so the written text must equal a constant name for the
    // next load to succeed.
    settingsStorage.addProperty("Yeezy Scan Kick Mode", getSettings().getYeezyScanKickMode() == null ? String.valueOf(KickMode.KICK_AND_DENY) : String.valueOf(getSettings().getYeezyScanKickMode()));
    settingsStorage.addProperty("Yeezy Scan Notification", getSettings().isYeezyScanNotification());
    // Webhook URLs and scan messages are written as GuardSettings holds them, so an empty message
    // read from the file is saved empty again rather than replaced by the GuardMessages fallback.
    settingsStorage.addProperty("Yeezy Scan Webhook Url", getSettings().getYeezyScanWebhookUrl());
    settingsStorage.addProperty("Yeezy Scan Message", getSettings().getYeezyScanMessage());

    settingsStorage.addProperty("Position Scan Enabled", getSettings().isPositionScanEnabled());
    settingsStorage.addProperty("Position Scan Kick Mode", getSettings().getPositionScanKickMode() == null ? String.valueOf(KickMode.KICK_AND_DENY) : String.valueOf(getSettings().getPositionScanKickMode()));
    settingsStorage.addProperty("Position Scan Notification", getSettings().isPositionScanNotification());
    settingsStorage.addProperty("Position Scan Webhook Url", getSettings().getPositionScanWebhookUrl());
    settingsStorage.addProperty("Position Scan Message", getSettings().getPositionScanMessage());

    settingsStorage.addProperty("Device Scan Enabled", getSettings().isDeviceScanEnabled());
    settingsStorage.addProperty("Device Scan Kick Mode", getSettings().getDeviceScanKickMode() == null ? String.valueOf(KickMode.KICK_AND_DENY) : String.valueOf(getSettings().getDeviceScanKickMode()));
    // A null check mode is written as NORMAL, the same value readConfig uses when the key is
    // absent.
    settingsStorage.addProperty("Device Scan Check Mode", getSettings().getDeviceScanCheckMode() == null ? String.valueOf(CheckMode.NORMAL) : String.valueOf(getSettings().getDeviceScanCheckMode()));
    settingsStorage.addProperty("Device Scan Notification", getSettings().isDeviceScanNotification());
    settingsStorage.addProperty("Device Scan Webhook Url", getSettings().getDeviceScanWebhookUrl());
    settingsStorage.addProperty("Device Scan Message", getSettings().getDeviceScanMessage());

    settingsStorage.addProperty("Rank Scan Enabled", getSettings().isRankScanEnabled());
    settingsStorage.addProperty("Rank Scan Kick Mode", getSettings().getRankScanKickMode() == null ? String.valueOf(KickMode.KICK_AND_DENY) : String.valueOf(getSettings().getRankScanKickMode()));
    settingsStorage.addProperty("Rank Scan Check Mode", getSettings().getRankScanCheckMode() == null ? String.valueOf(CheckMode.NORMAL) : String.valueOf(getSettings().getRankScanCheckMode()));
    settingsStorage.addProperty("Rank Scan Notification", getSettings().isRankScanNotification());
    settingsStorage.addProperty("Rank Scan Webhook Url", getSettings().getRankScanWebhookUrl());
    settingsStorage.addProperty("Rank Scan Message", getSettings().getRankScanMessage());
    // The rank flags are stored under the same bare keys readConfig reads them from.
    settingsStorage.addProperty("Spieler", getSettings().isSpieler());
    settingsStorage.addProperty("Premium", getSettings().isPremium());
    settingsStorage.addProperty("Ultra", getSettings().isUltra());
    settingsStorage.addProperty("Legende", getSettings().isLegende());
    settingsStorage.addProperty("Titan", getSettings().isTitan());
    settingsStorage.addProperty("Griefer", getSettings().isGriefer());
    settingsStorage.addProperty("Supreme", getSettings().isSupreme());

    settingsStorage.addProperty("Scammer Scan Enabled", getSettings().isScammerScanEnabled());
    settingsStorage.addProperty("Scammer Scan Kick Mode", getSettings().getScammerScanKickMode() == null ? String.valueOf(KickMode.KICK_AND_DENY) : String.valueOf(getSettings().getScammerScanKickMode()));
    settingsStorage.addProperty("Scammer Scan Check Mode", getSettings().getScammerScanCheckMode() == null ? String.valueOf(CheckMode.NORMAL) : String.valueOf(getSettings().getScammerScanCheckMode()));
    settingsStorage.addProperty("Scammer Scan Notification", getSettings().isScammerScanNotification());
    settingsStorage.addProperty("Scammer Scan Webhook Url", getSettings().getScammerScanWebhookUrl());
    settingsStorage.addProperty("Scammer Scan Message", getSettings().getScammerScanMessage());

    // The unban fields use the keys readConfig reads back, so a saved file reloads to the same
    // command switches, URL and message.
    settingsStorage.addProperty("Unban Request Command", getSettings().isUnbanRequestCommand());
    settingsStorage.addProperty("Unban Request Webhook Url", getSettings().getUnbanRequestWebhookUrl());
    settingsStorage.addProperty("Unban Request Message", getSettings().getUnbanRequestMessage());
    settingsStorage.addProperty("Unban Command", getSettings().isUnbanCommand());

    // Kick and deny texts come from GuardSettings, not from the GuardMessages entries filled
    // during loading.
    settingsStorage.addProperty("Kick Message", getSettings().getKickMessage());
    settingsStorage.addProperty("Deny Message", getSettings().getDenyMessage());

    // Settings are written last, after the whitelist and positions files.
    UserBotAPI.writeConfigFile(dataFolder, "Settings", settingsStorage);
  }

  public GuardSettings getSettings() {
    // Looked up on every call rather than held in a field, so each use in readConfig and
    // writeConfig goes to the singleton's current GuardSettings.
    return UserGuard.getInstance().getSettings();
  }

  public GuardMessages getMessages() {
    // Fetched from the singleton on each call, like getSettings; readConfig uses it both to read
    // the fallback texts and to add the loaded entries.
    return UserGuard.getInstance().getMessages();
  }
}
