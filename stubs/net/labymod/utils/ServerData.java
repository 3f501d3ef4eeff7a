// Stand-in for LabyMod's data of the server joined; the addon reads nothing of it.
package net.labymod.utils;

public class ServerData {
}
