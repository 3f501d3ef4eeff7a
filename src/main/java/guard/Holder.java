/*
 * An empty public class with no fields or methods.
 */
package guard;

public class Holder {
}
