/*
 * Runs background tasks on a cached thread pool and keeps their futures under a name, so all work
 * of that name can be cancelled together. A lazily created singleton owns the pool, a separate
 * single-thread daemon executor exposed as taskExecutor, and the name-to-futures map. Enqueue and
 * cancel are synchronized on the instance, so the map is only touched while that lock is held.
 */
package work;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's background work, kept by unique name; its bookkeeping runs on taskExecutor, one task
 * at a time.
 */
public final class WorkScheduler {
    private static WorkScheduler instance;

    public final ExecutorService taskExecutor;
    /**
     * Each submitted task takes an idle thread or a new one, so tasks with the same name may run
     * at the same time.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Map<String, List<Future<?>>> work = new HashMap<>();

    private WorkScheduler() {
        // The thread is a daemon, so a task still waiting here never keeps the JVM alive.
        this.taskExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "work-scheduler");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler();
        }
        return instance;
    }

    /**
     * Adding under a name that already exists appends to its list; earlier work of that name keeps
     * running.
     */
    public synchronized void enqueueUniqueWork(String name, Runnable task) {
        List<Future<?>> list = work.get(name);
        if (list == null) {
            list = new ArrayList<>();
            work.put(name, list);
        }
        list.add(workers.submit(task));
    }

    /** Cancels every piece of work with the name; running work is interrupted. */
    public synchronized void cancelUniqueWork(String name) {
        // The entry is removed first, so a later enqueue with this name starts a fresh list;
        // cancel has no effect on futures that have already finished.
        List<Future<?>> list = work.remove(name);
        if (list != null) {
            for (Future<?> future : list) {
                future.cancel(true);
            }
        }
    }
}
