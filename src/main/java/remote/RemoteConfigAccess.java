/*
 * Owns one background thread for the config work. The single-thread executor also backs the
 * defaults cache, so cache writes run one at a time in the order they were submitted. getConfig
 * takes the instance from the Firebase app's component registry instead of building a new one.
 */
package remote;

import android.content.Context;

import firebase.FirebaseCore;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The remote config of the Firebase app, local only: its settings and the cache of default values
 * read from res/xml/remote_config_defaults.xml. Nothing is fetched.
 */
public final class RemoteConfigAccess {
    public final Context context;
    public final Executor executor;
    public final ConfigCache defaultsCache;
    private Object settings;

    public RemoteConfigAccess(Context context) {
        ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            // A daemon thread, so this idle thread never keeps the process from exiting.
            thread.setDaemon(true);
            return thread;
        });
        this.context = context;
        this.executor = background;
        this.defaultsCache = new ConfigCache(background);
    }

    public static RemoteConfigAccess getConfig() {
        return FirebaseCore.getInstance().getComponent(RemoteConfigAccess.class);
    }

    /**
     * Synchronized, so settings written here are seen by other code that synchronizes on this
     * instance; the Void result is always null.
     */
    public synchronized Void setConfigSettings(Object settings) {
        this.settings = settings;
        return null;
    }
}
