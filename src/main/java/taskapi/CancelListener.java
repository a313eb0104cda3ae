/*
 * A single callback with no arguments, so listeners learn only that cancellation happened.
 */
package taskapi;

/** Hears that a task was canceled. */
public interface CancelListener {
    void onCanceled();
}
