/*
 * Carries the name of a player the Yeezy scan reports for punishment.
 */
package app.guard;

import lombok.Getter;

@Getter
public class YeezyEvent extends BaseEventHandler {

    public String name;

    public YeezyEvent(String name) {
        this.name = name;
    }
}
