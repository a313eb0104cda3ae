// Stands in for Crashlytics' CrashlyticsController as its uncaught-exception handling uses it: a
// worker that runs the crash task off the crashing thread.
package app.crash;

import java.util.concurrent.Callable;

import app.tasks.PendingTask;

public final class CrashController {
    public static final class Worker {
        public PendingTask submit(Callable<Object> job) {
            return new PendingTask(job);
        }
    }

    public final Worker worker = new Worker();
    /** The last crash handed to the worker, as UncaughtExceptionTask records it. */
    public volatile String lastCrash;
}
