/*
 * Double-checked locking on a volatile field means that only callers arriving before the first
 * answer wait on the lock. A null answer is not kept, so the reporter is asked again on the next
 * call.
 */
package tracking;

import handlers.Reporter;

/**
 * Asks the reporter once, on the first get(), and keeps the answer.
 */
public final class Tracker {
    private final Reporter reporter;
    private volatile Object value;

    public Tracker(Reporter reporter) {
        this.reporter = reporter;
    }

    public final Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = reporter.get();
                }
            }
        }
        return value;
    }
}
