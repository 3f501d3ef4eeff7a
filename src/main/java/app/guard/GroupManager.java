/*
 * Holds the position groups in creation order and finds one by name with a linear scan.
 */
package app.guard;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class GroupManager {

    public ArrayList<PositionGroup> groups = new ArrayList<>();

    /**
     * The group with exactly this name, or null.
     */
    public PositionGroup getGroup(String name) {
        for (PositionGroup group : groups) {
            // equals is case-sensitive, so Garten and garten are different groups.
            if (group.getName().equals(name)) {
                return group;
            }
        }
        return null;
    }
}
