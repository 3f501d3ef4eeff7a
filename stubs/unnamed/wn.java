// Stand-in for a Minecraft player: shown name, profile, armour and distance.
package unnamed;

import com.mojang.authlib.GameProfile;

public class wn extends pk {

    public String name;
    public GameProfile profile;
    public Armour bi = new Armour();

    public wn(String name, GameProfile profile, double x, double y, double z) {
        super(x, y, z);
        this.name = name;
        this.profile = profile;
    }

    /** The name shown above the player. */
    public String e_() {
        return name;
    }

    public GameProfile cd() {
        return profile;
    }

    /** The distance to another entity. */
    public float g(pk other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public static class Armour {
        public zx[] b = new zx[4];

        public zx e(int slot) {
            return b[slot];
        }
    }
}
