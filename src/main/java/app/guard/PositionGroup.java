package app.guard;

/**
 * Both fields are public, so name and description can also change without going through the
 * setters.
 */
public class PositionGroup extends BaseEntry {
    public PositionGroup(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String name;
    public String description;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
