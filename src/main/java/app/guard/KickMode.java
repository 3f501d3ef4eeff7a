/*
 * Chooses whether a punished player is only kicked or also denied.
 */
package app.guard;

public enum KickMode {
    KICK, KICK_AND_DENY
}
