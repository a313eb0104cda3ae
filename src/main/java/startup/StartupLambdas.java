/*
 * Holds stateless callbacks as shared constants, so each one is created only once. The logging
 * callbacks all write under one tag, and every callback returns Unit.INSTANCE as Kotlin function
 * types require.
 */
package startup;

import android.util.Log;

import config.SettingsBuilder;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** The application's startup callbacks that need nothing captured. */
public final class StartupLambdas {
    private static final String TAG = "VelsaRenApplication";

    /** Remote config is fetched at most once an hour. */
    public static final Function1<SettingsBuilder, Unit> configureRemoteSettings = builder -> {
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> onDependantsLoaded = dependants -> {
        // Logs the size when the value is a List; null or any other type logs 0.
        Log.d(TAG, "dependants at logout: " + (dependants instanceof List ? ((List<?>) dependants).size() : 0));
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> onTrackingError = error -> {
        // The error callbacks cast their argument to Throwable, so they must only be given errors.
        Log.e(TAG, "sending tracking failed", (Throwable) error);
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> onParamsSaved = params -> {
        // The saved params themselves are ignored; only the fact that they were saved is logged.
        Log.d(TAG, "MobileConfig params saved");
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> onParamsError = error -> {
        Log.e(TAG, "loading MobileConfig params failed", (Throwable) error);
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> onHttpErrorFailure = error -> {
        Log.e(TAG, "HTTP error stream failed", (Throwable) error);
        return Unit.INSTANCE;
    };

    private StartupLambdas() {
    }
}
