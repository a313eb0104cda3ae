/*
 * Creates its own CrashlyticsCore for the given app when constructed, one per instance.
 */
package crashlytics;

import firebase.FirebaseCore;

/** Crash reporting component of the Firebase app. */
public final class CrashReporting {
    public final CrashlyticsCore core;

    public CrashReporting(FirebaseCore app) {
        this.core = new CrashlyticsCore(app);
    }
}
