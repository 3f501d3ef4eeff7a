/*
 * Holds a named, axis-aligned box set by two corner Coords, with a maximum count and a list of pk
 * entries. The constructors fill either name and description, or name and max, and the
 * four-argument one adds both corners. isInside tests a position against the box on each axis
 * through between.
 */
package app.guard;

import guard.Coords;

import java.util.ArrayList;

import unnamed.pk;

public class PositionGroup extends BaseEntry {
    public PositionGroup(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public PositionGroup(String name, int max) {
        this.name = name;
        this.max = max;
    }

    public PositionGroup(Coords corner1, Coords corner2, String name, int max) {
        // Reuses the two-argument constructor for name and max, so description stays null here.
        this(name, max);
        this.corner1 = corner1;
        this.corner2 = corner2;
    }

    public String name;
    public String description;
    public int max;
    public Coords corner1;
    public Coords corner2;
    // the entities counted inside, at most max
    public ArrayList<pk> entities = new ArrayList<>();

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

    public int getMax() {
        return max;
    }

    public Coords getCorner1() {
        return corner1;
    }

    public Coords getCorner2() {
        return corner2;
    }

    public ArrayList<pk> getEntities() {
        return entities;
    }

    /**
     * Sets the first corner for 1, else the second.
     */
    public void setPosition(Coords position, int which) {
        // Any value other than 1, such as 0 or 2, selects the second corner.
        if (which == 1) {
            this.corner1 = position;
        } else {
            this.corner2 = position;
        }
    }

    /**
     * Whether the position lies in the box between both corners, the corners included.
     */
    public boolean isInside(Coords position) {
        // Both corners must be set first; a null corner makes its getX call throw
        // NullPointerException.
        return between(position.getX(), corner1.getX(), corner2.getX())
                && between(position.getY(), corner1.getY(), corner2.getY())
                && between(position.getZ(), corner1.getZ(), corner2.getZ());
    }

    /**
     * Takes the min and max of the two bounds, so the corners may be given in either order: value
     * 5 with a=10, b=4 checks 5 >= 4 and 5 <= 10, giving true.
     */
    private static boolean between(int value, int a, int b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }
}
