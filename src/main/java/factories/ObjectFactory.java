/*
 * A single-method interface; each implementation decides what provide returns.
 */
package factories;

/** Makes a new object each call. */
public interface ObjectFactory {
    Object provide();
}
