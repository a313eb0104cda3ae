/*
 * Writes log lines at a caller-chosen priority under one shared tag.
 */
package core;

import android.util.Log;

/** Log lines of the app's libraries (priority as in android.util.Log). */
public final class CoreLog {
    public static final String TAG = "VelsaRen";

    private CoreLog() {
    }

    public static void log(int priority, Throwable error, String message) {
        // When an error is given, its stack trace follows the message on a new line; when it is
        // null, only the message is logged.
        Log.println(priority, TAG, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
