/*
 * Carries the name of a player the device scan reports for punishment.
 */
package app.guard;

import lombok.Getter;

@Getter
public class BlacklistEvent extends BaseEventHandler {

    public String name;

    public BlacklistEvent(String name) {
        this.name = name;
    }
}
