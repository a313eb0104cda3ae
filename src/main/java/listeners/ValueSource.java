/*
 * A single-method interface returning an untyped Object, which callers cast as needed.
 */
package listeners;

/** A source of a value. */
public interface ValueSource {
    Object get();
}
