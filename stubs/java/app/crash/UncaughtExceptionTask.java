// Stands in for Crashlytics' uncaught-exception job: records the crash (time, thread, exception)
// on the controller; there is no crash service to send it to.
package app.crash;

import java.util.concurrent.Callable;

import app.settings.SettingsProvider;

public final class UncaughtExceptionTask implements Callable<Object> {
    private final CrashController controller;
    private final long timestamp;
    private final Throwable ex;
    private final Thread thread;
    private final SettingsProvider settings;

    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable ex, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.ex = ex;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        controller.lastCrash = timestamp + " " + thread.getName() + ": " + ex;
        return null;
    }
}
