// Stand-in for a Minecraft entity: its position.
package unnamed;

public class pk {

    public double x;
    public double y;
    public double z;

    public pk(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
