// Stand-in for Minecraft's renderer: the box-drawing call prints the box it would draw.
package unnamed;

public class rg {

    public static void a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        System.out.println("[Draw] box " + minX + " " + minY + " " + minZ + " -> " + maxX + " " + maxY + " " + maxZ);
    }
}
