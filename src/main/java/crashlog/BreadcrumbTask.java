/*
 * Captures one breadcrumb's time and text as a Runnable, so the write can run later while keeping
 * the timestamp from when the breadcrumb was made rather than when it runs.
 */
package crashlog;

/** Writes one breadcrumb to the controller's log. */
public final class BreadcrumbTask implements Runnable {
    private final CrashController controller;
    private final long timestamp;
    private final String message;

    public BreadcrumbTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(timestamp, message);
    }
}
