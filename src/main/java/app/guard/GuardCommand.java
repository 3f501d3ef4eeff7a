package app.guard;

import java.lang.reflect.Method;

import lombok.Getter;

/**
 * One event method of an EventRegistry; info is the event class it handles.
 */
@Getter
public class GuardCommand {

    public Method method;
    public Class<?> info;
    public EventRegistry owner;

    public GuardCommand(Method method, Class<?> info, EventRegistry owner) {
        this.method = method;
        this.info = info;
        this.owner = owner;
    }
}
