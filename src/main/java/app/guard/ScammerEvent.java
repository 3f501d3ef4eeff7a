/*
 * Carries the name of a player the scammer scan reports for punishment.
 */
package app.guard;

import lombok.Getter;

@Getter
public class ScammerEvent extends BaseEventHandler {

    public String name;

    public ScammerEvent(String name) {
        this.name = name;
    }
}
