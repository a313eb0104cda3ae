// Stands in for the PayMe wallet SDK's session (not served by any registry): the application
// context the SDK's widgets style themselves with.
package session;

import android.app.ActivityThread;
import android.content.Context;

public final class SdkSession {
    /** Read when the SDK's first widget is built, by then the application exists. */
    public static Context context = ActivityThread.currentApplication();

    private SdkSession() {
    }
}
