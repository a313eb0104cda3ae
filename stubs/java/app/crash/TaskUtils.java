// Stands in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits a bounded time for a task.
package app.crash;

import app.tasks.PendingTask;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object await(PendingTask task) throws Exception {
        return task.await(4000);
    }
}
