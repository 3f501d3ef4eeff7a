/*
 * Holds a mutable x, y, z integer triple, converts to and from cj, and derives shifted copies and
 * component-wise equality.
 */
package guard;

import lombok.Setter;

import unnamed.cj;

@Setter
public class Coords {

    public int x;
    public int y;
    public int z;

    public Coords(final int x, final int y, final int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Coords(final cj blockPos) {
        this.x = blockPos.n();
        this.y = blockPos.o();
        this.z = blockPos.p();
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public cj toBlockPos() {
        return new cj(this.x, this.y, this.z);
    }

    /**
     * Zero deltas return this instance itself; otherwise, e.g. (1,2,3) offset by (0,1,0) gives a
     * new (1,3,3).
     */
    public Coords offset(int x, int y, int z) {
        if (x == 0 && y == 0 && z == 0)
            return this;
        return new Coords(this.getX() + x, this.getY() + y, this.getZ() + z);
    }

    public boolean sameAs(Object other) {
        // The cast requires a non-null Coords argument.
        final Coords otherCoords = (Coords) other;
        return this.x == otherCoords.x && this.y == otherCoords.y && this.z == otherCoords.z;
    }

}
