/*
 * A Runnable that cancels every task the given WorkScheduler holds under the name when it runs, so
 * the cancel can be handed to an executor instead of being called directly.
 */
package workutil;

import work.WorkScheduler;

/** Cancels the named work when run. */
public final class CancelWorkRunnable implements Runnable {
    private final WorkScheduler scheduler;
    private final String name;
    private final boolean allowReschedule;

    public CancelWorkRunnable(WorkScheduler scheduler, String name, boolean allowReschedule) {
        this.scheduler = scheduler;
        this.name = name;
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void run() {
        scheduler.cancelUniqueWork(name);
    }
}
