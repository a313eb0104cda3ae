/*
 * A single-method callback, so any lambda taking an int fits it.
 */
package callback;

/** Click on a list row, reported by its adapter position. */
public interface Invokable {
    void invoke(int position);
}
