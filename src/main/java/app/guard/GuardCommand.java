package app.guard;

import java.lang.reflect.Method;

import lombok.Getter;

/**
 * One event method of an EventRegistry and the event class it handles.
 */
@Getter
public class GuardCommand {

    public Method method;
    public Class<?> event;
    public EventRegistry owner;

    public GuardCommand(Method method, Class<?> event, EventRegistry owner) {
        this.method = method;
        this.event = event;
        this.owner = owner;
    }
}
