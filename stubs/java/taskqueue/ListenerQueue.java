// Stands in for the Play core task library's listener queue (R8-renamed): entries wait until the task
// completes, then each runs once with its result.
package taskqueue;

import java.util.ArrayList;
import java.util.List;

import tasks.SuccessListenerEntry;

public final class ListenerQueue {
    private final List<SuccessListenerEntry> entries = new ArrayList<>();

    public synchronized void add(SuccessListenerEntry entry) {
        entries.add(entry);
    }

    public void flush(Object result) {
        List<SuccessListenerEntry> pending;
        synchronized (this) {
            pending = new ArrayList<>(entries);
            entries.clear();
        }
        for (SuccessListenerEntry entry : pending) {
            entry.run(result);
        }
    }
}
