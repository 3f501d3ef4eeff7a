// Stand-in for LabyMod's settings element with a name and an icon.
package net.labymod.settings.elements;

public class ControlElement extends SettingsElement {

    public String displayName;
    public IconData iconData;
    public boolean settingEnabled;
    public boolean hoverable;

    public ControlElement(String displayName, IconData iconData) {
        this.displayName = displayName;
        this.iconData = iconData;
    }

    public void setSettingEnabled(boolean settingEnabled) {
        this.settingEnabled = settingEnabled;
    }

    public void setHoverable(boolean hoverable) {
        this.hoverable = hoverable;
    }

    /**
     * This class is empty here, while LabyMod's IconData carries the icon to draw, a material or
     * an image location.
     */
    public static class IconData {
    }
}
