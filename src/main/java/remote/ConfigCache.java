/*
 * get returns null until the first put's task has run on the executor. The field is volatile, so a
 * reader on any thread sees the stored value once the returned source has completed.
 */
package remote;

import configdata.ConfigContainer;

import java.util.concurrent.Executor;

import tasks.CompletionSource;

/** Holds one config container; put stores it on the executor and completes with it. */
public final class ConfigCache {
    private final Executor executor;
    private volatile ConfigContainer container;

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }

    public CompletionSource put(ConfigContainer value) {
        CompletionSource source = new CompletionSource();
        executor.execute(() -> {
            container = value;
            source.complete(value);
        });
        return source;
    }

    public ConfigContainer get() {
        return container;
    }
}
