/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package providers;

/** Provides a value on demand. */
public interface ValueProvider {
    Object get();
}
