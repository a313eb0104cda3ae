/*
 * Wraps any value, null included, in a PendingTask whose getResult returns that value unchanged.
 */
package taskutil;

import taskapi.PendingTask;

/** Ready-made tasks. */
public final class TaskResults {
    private TaskResults() {
    }

    /** A task already complete with the given result. */
    public static PendingTask forResult(Object result) {
        return new PendingTask(result);
    }
}
