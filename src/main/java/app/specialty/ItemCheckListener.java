/*
 * Callback contract that takes an item position and its checked state and returns a boolean.
 */
package app.specialty;

public interface ItemCheckListener {
    boolean matches(int position, boolean checked);
}
