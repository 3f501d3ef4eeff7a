/*
 * Carries a player's rank text and name; PunishmentListener punishes only flagged ranks.
 */
package app.guard;

import lombok.Getter;

@Getter
public class ScammerReportEvent extends BaseEventHandler {

    public String rank;
    public String name;

    public ScammerReportEvent(String rank, String name) {
        this.rank = rank;
        this.name = name;
    }
}
