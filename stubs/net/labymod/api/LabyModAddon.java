// Stand-in for LabyMod's addon base class: the host sets the API and calls onEnable and fillSettings.
package net.labymod.api;

import java.util.List;

import net.labymod.settings.elements.SettingsElement;

public abstract class LabyModAddon {

    public LabyModAPI api;

    public LabyModAPI getApi() {
        return api;
    }

    public abstract void onEnable();

    public abstract void fillSettings(List<SettingsElement> subSettings);
}
