package app.guard;

/**
 * NORMAL scans the players nearby on each chat message; PLOT_NOTIFY checks the player named by the
 * plot's entry message.
 */
public enum CheckMode {
    NORMAL, PLOT_NOTIFY
}
