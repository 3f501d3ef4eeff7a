package app.guard;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class EventRegistry {

    public ArrayList<EventMethod> entries;

    public EventRegistry() {
        entries = new ArrayList<>();

        // Only methods declared by the concrete subclass are scanned, not inherited ones, and
        // their order is unspecified.
        Method[] declaredMethods = getClass().getDeclaredMethods();

        for (Method method : declaredMethods) {

            EventAnnotation annotation = method.getAnnotation(EventAnnotation.class);

            // skip methods that carry no event annotation
            try {
                annotation.hashCode();
            } catch (NullPointerException ignored) {
                continue;
            }

            EventAnnotation event = method.getAnnotation(EventAnnotation.class);
            Class<?> clazz = event.event();
            // Runs before the subclass constructor body, so registered entries point at a not yet
            // initialized instance.
            getEntries().add(new EventMethod(method, clazz, this));
        }
    }

    public ArrayList<EventMethod> getEntries() {
        return entries;
    }
}
