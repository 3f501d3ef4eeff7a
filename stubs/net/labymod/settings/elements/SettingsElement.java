// Stand-in for LabyMod's settings element base.
package net.labymod.settings.elements;

public abstract class SettingsElement {
}
