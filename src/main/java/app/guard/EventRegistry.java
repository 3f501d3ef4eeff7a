/*
 * Collects the EventHandler-annotated methods of each subclass into GuardCommand entries when the
 * subclass is constructed, pairing each method with its annotation's event and the owning
 * instance.
 */
package app.guard;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class EventRegistry {

    public ArrayList<GuardCommand> entries;

    public EventRegistry() {
        entries = new ArrayList<>();

        // getClass() is the runtime subclass, so only methods it declares itself are scanned;
        // inherited or superclass methods are not registered.
        Method[] declaredMethods = getClass().getDeclaredMethods();

        for (Method method : declaredMethods) {

            EventHandler annotation = method.getAnnotation(EventHandler.class);

            // skip methods that carry no event annotation
            try {
                // getAnnotation returns null for unannotated methods, and calling hashCode on null
                // throws the exception caught below.
                annotation.hashCode();
            } catch (NullPointerException ignored) {
                continue;
            }

            getEntries().add(new GuardCommand(method, annotation.event(), this));
        }
    }

    public ArrayList<GuardCommand> getEntries() {
        return entries;
    }
}
