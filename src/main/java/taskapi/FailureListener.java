/*
 * Receives the exception that made the task fail, as its sole argument.
 */
package taskapi;

/** Hears that a task failed. */
public interface FailureListener {
    void onFailure(Exception exception);
}
