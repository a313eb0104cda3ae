/*
 * Gives static access to the current Application through the platform's
 * ActivityThread.currentApplication. All four getters return the same object and differ only in
 * their declared type.
 */
package app.core;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/**
 * The running application (VelsaRenApplication), for code that has no Context of its own. Null
 * before the Application object is created.
 */
public final class AppContext {
    private AppContext() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Application> T getApplication() {
        // The cast to T is unchecked, so a T that does not match the real Application class fails
        // with ClassCastException at the caller.
        return (T) ActivityThread.currentApplication();
    }

    public static <T extends Application> T applicationInstance() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }
}
