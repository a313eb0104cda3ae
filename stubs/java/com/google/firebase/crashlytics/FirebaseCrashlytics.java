// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (no Crashlytics backend here): what would be
// sent with crash reports is written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.i("FirebaseCrashlytics", "userId=" + identifier);
    }
}
