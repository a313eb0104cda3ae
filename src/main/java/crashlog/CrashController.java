/*
 * Keeps at most the latest 64 breadcrumb lines, each stored as "timestamp message", in a deque.
 * The executor is held for callers to run writes on.
 */
package crashlog;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

/** Keeps the crash log: the latest breadcrumbs, written in order on its single executor. */
public final class CrashController {
    private static final int MAX_ENTRIES = 64;
    public final ExecutorService executor;
    private final ArrayDeque<String> log = new ArrayDeque<>();

    public CrashController(ExecutorService executor) {
        this.executor = executor;
    }

    public synchronized void writeToLog(long timestamp, String message) {
        // Once 64 lines are held, the oldest is dropped before the new one is added, so the 65th
        // write evicts the first. The method is synchronized, so concurrent writers cannot corrupt
        // the deque.
        if(log.size() == MAX_ENTRIES) {
            log.removeFirst();
        }
        log.addLast(timestamp + " " + message);
    }
}
