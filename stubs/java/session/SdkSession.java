// Stands in for the PayMe wallet SDK's session (not served by any registry): the application
// context the SDK's widgets style themselves with.
package session;

import android.app.ActivityThread;
import android.content.Context;

public final class SdkSession {
    private SdkSession() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
