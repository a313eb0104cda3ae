/*
 * A singleton with a private constructor, so DEFAULT is the only instance the class itself
 * creates.
 */
package registry;

/** The shared default instance. */
public final class SharedInstances {
    public static final SharedInstances DEFAULT = new SharedInstances();

    private SharedInstances() {
    }
}
