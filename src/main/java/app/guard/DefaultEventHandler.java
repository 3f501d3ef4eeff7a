/*
 * A concrete handler adding nothing; its commands are found by its class name.
 */
package app.guard;

public class DefaultEventHandler extends BaseEventHandler {
}
