// Stands in for a Play services Task run on a worker: the result of a submitted job, awaited by TaskUtils.
package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PendingTask implements TaskHandle {
    private final FutureTask<Object> future;

    public PendingTask(Callable<Object> job) {
        this.future = new FutureTask<>(job);
        Thread thread = new Thread(future, "pending-task");
        thread.setDaemon(true);
        thread.start();
    }

    public Object await(long millis) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isSuccessful() {
        if (!future.isDone() || future.isCancelled()) {
            return false;
        }
        try {
            future.get();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
