/*
 * Plain mutable settings shared through UserGuard. Each scan has its own block: an on switch, a
 * kick mode, a chat notification flag, a webhook address and a message, and the rank scan adds
 * flags for the ranks. Unban options come last. PunishmentListener reads a scan's kick mode,
 * notification flag and webhook address on every punishment. UnbanRequestListener reads the addon
 * switch and the request options on every chat message. A change therefore takes effect at the
 * next event.
 */
package app.guard;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * The settings saved in Settings.json, plus the addon switch and the unban list.
 */
@Getter
@Setter
public class GuardSettings {

    public boolean enabled = true;
    public ArrayList<String> unbanList = new ArrayList<>();

    public boolean yeezyScanEnabled;
    /**
     * Left null unless set. punish treats anything but KICK_AND_DENY, null included, as a kick
     * alone.
     */
    public KickMode yeezyScanKickMode;
    public boolean yeezyScanNotification;
    /**
     * An empty address turns the webhook off, and the empty default means isEmpty never meets
     * null.
     */
    public String yeezyScanWebhookUrl = "";
    public String yeezyScanMessage = "";

    public boolean positionScanEnabled;
    public KickMode positionScanKickMode;
    public boolean positionScanNotification;
    public String positionScanWebhookUrl = "";
    public String positionScanMessage = "";

    public boolean deviceScanEnabled;
    public KickMode deviceScanKickMode;
    public CheckMode deviceScanCheckMode;
    public boolean deviceScanNotification;
    public String deviceScanWebhookUrl = "";
    public String deviceScanMessage = "";

    public boolean rankScanEnabled;
    public KickMode rankScanKickMode;
    public CheckMode rankScanCheckMode;
    public boolean rankScanNotification;
    public String rankScanWebhookUrl = "";
    public String rankScanMessage = "";
    /**
     * One flag per rank. onRank punishes a player only when the flag for their exact rank text is
     * set.
     */
    public boolean spieler;
    public boolean premium;
    public boolean ultra;
    public boolean legende;
    public boolean titan;
    public boolean griefer;
    public boolean supreme;

    public boolean scammerScanEnabled;
    public KickMode scammerScanKickMode;
    public CheckMode scammerScanCheckMode;
    public boolean scammerScanNotification;
    public String scammerScanWebhookUrl = "";
    public String scammerScanMessage = "";

    public boolean unbanRequestCommand;
    public String unbanRequestWebhookUrl = "";
    public String unbanRequestMessage = "";
    public boolean unbanCommand;

    public String kickMessage = "";
    public String denyMessage = "";
}
