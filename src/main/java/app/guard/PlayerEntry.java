/*
 * Wraps an entity and reports the whole block it occupies.
 */
package app.guard;

import guard.Coords;

import unnamed.pk;

public class PlayerEntry {

    public pk entity;

    public PlayerEntry(pk entity) {
        this.entity = entity;
    }

    /**
     * The block the entity stands in.
     */
    public Coords getPosition() {
        // floor is used rather than a plain int cast, so -0.5 lands on block -1, not 0.
        return new Coords((int) Math.floor(entity.x), (int) Math.floor(entity.y), (int) Math.floor(entity.z));
    }
}
