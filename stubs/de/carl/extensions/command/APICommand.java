// Stand-in for the chat-bot addon's command base: the bot calls onCommand with the typed arguments.
package de.carl.extensions.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.labymod.main.LabyMod;

public abstract class APICommand {

    public abstract void onCommand(String arguments, String[] args);

    public void sendMessageToChat(String message) {
        LabyMod.getInstance().displayMessageInChat("\u00a7c" + message);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Info {
        String name();

        String description();
    }
}
