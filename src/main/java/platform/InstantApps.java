/*
 * Reports whether the app is running as an instant app. Below API 26 the check short-circuits to
 * false without calling PackageManager.isInstantApp, which that level does not have.
 */
package platform;

import android.content.Context;
import android.os.Build;

/** Tells whether this app runs as an instant app (possible from Android 8.0). */
public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
