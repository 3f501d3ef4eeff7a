/*
 * An empty public class with no fields or methods.
 */
package app.guard;

public class GuardModule {
}
