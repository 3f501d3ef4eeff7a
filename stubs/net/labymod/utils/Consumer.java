// Stand-in for LabyMod's callback type.
package net.labymod.utils;

public interface Consumer<T> {
    void accept(T object);
}
