/*
 * Holder subclass carrying one mutable text label, set at construction.
 */
package guard;

import lombok.Getter;
import lombok.Setter;

public class LabelHolder extends Holder {

    @Getter
    @Setter
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }

}
