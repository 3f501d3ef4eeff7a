// Stand-in for a Minecraft block position.
package unnamed;

public class cj {

    /**
     * These are public, changeable fields here, while Minecraft's block position keeps its
     * coordinates fixed.
     */
    public int x;
    public int y;
    public int z;

    public cj(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int n() {
        return x;
    }

    public int o() {
        return y;
    }

    public int p() {
        return z;
    }
}
