/*
 * Keeps one process-wide instance behind LOCK: initialize creates it from the application context
 * on the first call and returns that same object afterwards, while getInstance only reads it and
 * fails if initialize has not run yet. getComponent builds crash reporting or remote config lazily
 * and caches each per class, so each is made at most once per instance. ensureActive checks that
 * this object is still the registered instance.
 */
package firebase;

import android.content.Context;

import crashlytics.CrashReporting;

import java.util.HashMap;
import java.util.Map;

import remote.RemoteConfigAccess;

/**
 * The process's default Firebase app: its context and the components made for it (crash
 * reporting, remote config), each made once on first request.
 */
public final class FirebaseCore {
    private static final Object LOCK = new Object();
    private static FirebaseCore instance;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseCore(Context context) {
        this.context = context;
    }

    public static FirebaseCore initialize(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Later calls skip this and keep the first context; a null application context
                // falls back to the context passed in.
                Context appContext = context.getApplicationContext();
                instance = new FirebaseCore(appContext != null ? appContext : context);
            }
            return instance;
        }
    }

    public static FirebaseCore getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return instance;
        }
    }

    public void ensureActive() {
        synchronized (LOCK) {
            if (instance != this) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == CrashReporting.class) {
                component = new CrashReporting(this);
            } else if (type == RemoteConfigAccess.class) {
                component = new RemoteConfigAccess(context);
            } else {
                return null;
            }
            components.put(type, component);
        }
        return (T) component;
    }
}
