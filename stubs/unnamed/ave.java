// Stand-in for the Minecraft client: the world, the owner's player and the block looked at, set by the host.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ave {

    public static ave instance = new ave();

    /** The world: j its players, f its loaded entities. */
    public World f = new World();
    /** The owner's player. */
    public wn h;
    /** The block looked at, or null. */
    public Target s;

    public static ave A() {
        return instance;
    }

    public static class World {
        public List<wn> j = new ArrayList<>();
        public List<pk> f = new ArrayList<>();
    }

    public static class Target {
        public cj pos;

        public Target(cj pos) {
            this.pos = pos;
        }

        public cj a() {
            return pos;
        }
    }
}
