/*
 * Decides once, at construction, whether crash data may be collected. A value saved in the app's
 * private preferences wins, then the manifest meta-data flag; with neither, collection is on. When
 * the result is on, completion is completed at once and resolved is set, so anything waiting on
 * the task can proceed.
 */
package crashlytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import firebase.FirebaseCore;

import tasks.CompletionSource;

/**
 * Whether crash data may be collected: the stored choice, else the manifest flag, else on. The
 * completion task resolves while collection is on.
 */
public final class DataCollectionArbiter {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final FirebaseCore app;
    public final SharedPreferences prefs;
    public final Object lock = new Object();
    public Boolean enabled;
    public boolean fromManifest;
    public boolean resolved;
    public CompletionSource completion = new CompletionSource();

    public DataCollectionArbiter(FirebaseCore app) {
        this.app = app;
        Context context = app.context;
        this.prefs = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        // The stored choice takes priority, and fromManifest stays false on this branch, which
        // marks the value as coming from preferences.
        if (prefs.contains(KEY)) {
            this.enabled = prefs.getBoolean(KEY, true);
        } else {
            this.enabled = readManifestFlag(context);
            // fromManifest is true only when the manifest set the flag. With no flag, enabled
            // stays null, and isAutomaticCollectionEnabled reads null as on.
            this.fromManifest = enabled != null;
        }
        // Completed under lock, so the completion and the resolved flag change together for any
        // code that synchronizes on the same lock.
        synchronized (lock) {
            if (isAutomaticCollectionEnabled()) {
                completion.complete(null);
                resolved = true;
            }
        }
    }

    /** The manifest meta-data flag, or null when the manifest does not set it. */
    public Boolean readManifestFlag(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager == null) {
                return null;
            }
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info != null ? info.metaData : null;
            if (metaData != null && metaData.containsKey(KEY)) {
                return metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    public synchronized boolean isAutomaticCollectionEnabled() {
        // null counts as enabled, so only an explicit false from preferences or the manifest turns
        // collection off.
        return enabled == null || enabled;
    }
}
