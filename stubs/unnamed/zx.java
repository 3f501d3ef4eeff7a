// Stand-in for a Minecraft item stack: its display name.
package unnamed;

public class zx {

    public String name;

    public zx(String name) {
        this.name = name;
    }

    public String q() {
        return name;
    }
}
