/*
 * An empty subclass of GuardModule that adds no fields or behavior.
 */
package app.guard;

public class GuardBase extends GuardModule
{
}
