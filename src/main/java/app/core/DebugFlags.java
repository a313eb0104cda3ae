/*
 * Holds one process-wide switch; being volatile, a change is seen by every thread.
 */
package app.core;

/** Debug switches; while enabled is false, caught errors are not reported. */
public final class DebugFlags {
    public static volatile boolean enabled;

    private DebugFlags() {
    }
}
