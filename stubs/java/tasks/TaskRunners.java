// Stands in for com.google.android.play.core.tasks.TaskExecutors (R8-renamed): MAIN = main thread.
package tasks;

import executors.MainExecutor;

public final class TaskRunners {
    public static final MainExecutor MAIN = new MainExecutor();

    private TaskRunners() {
    }
}
