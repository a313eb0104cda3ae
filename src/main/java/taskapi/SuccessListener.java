/*
 * Receives the finished task's result as a plain Object, for the listener to cast.
 */
package taskapi;

/** Hears a task's result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
