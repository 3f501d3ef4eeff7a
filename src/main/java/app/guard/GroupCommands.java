/*
 * Pairs a PositionGroup with a name on a BaseEventHandler subclass; both fields are public and the
 * setters replace them without checks.
 */
package app.guard;

public class GroupCommands extends BaseEventHandler {

    public PositionGroup position;
    public String name;

    public PositionGroup getPosition() {
        return this.position;
    }

    public void updatePosition(PositionGroup group) {
        this.position = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Stores both arguments exactly as given; a null group or name is kept.
     */
    public GroupCommands(PositionGroup group, String name) {
        this.position = group;
        this.name = name;
    }
}
