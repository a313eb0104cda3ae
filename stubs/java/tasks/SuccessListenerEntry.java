// Stands in for the Play core task library's success-listener entry (R8-renamed): a listener and its executor.
package tasks;

import java.util.concurrent.Executor;

import n8.c_2;

public final class SuccessListenerEntry {
    public final Executor executor;
    public final c_2 listener;

    public SuccessListenerEntry(Executor executor, c_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(Object result) {
        executor.execute(() -> listener.a(result));
    }
}
