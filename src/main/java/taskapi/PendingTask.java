/*
 * Holds the result given at construction; getResult returns that same reference, null included.
 */
package taskapi;

/** A task's outcome: its result once complete. */
public final class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
