/*
 * Records its creation time as wall-clock epoch milliseconds, alongside its controller.
 */
package crashlog;

/** The crash reporter's core: its start time and its controller. */
public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
