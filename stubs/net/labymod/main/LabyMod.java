// Stand-in for the LabyMod client: a chat line is printed to standard output.
package net.labymod.main;

public class LabyMod {

    public static LabyMod instance = new LabyMod();

    public static LabyMod getInstance() {
        return instance;
    }

    public void displayMessageInChat(String message) {
        System.out.println("[Chat] " + message);
    }
}
