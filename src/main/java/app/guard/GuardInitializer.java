/*
 * Declares no members, so it only inherits what GuardBase provides.
 */
package app.guard;

public class GuardInitializer extends GuardBase {
}
