/*
 * Holder subclass carrying one mutable name string, set at construction.
 */
package guard;

import lombok.Getter;
import lombok.Setter;

public class NameHolder extends Holder {

    @Getter
    @Setter
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }

}
