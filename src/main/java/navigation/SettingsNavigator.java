/*
 * Starts the app-details settings screen for this package, from the given activity.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system settings page of this app (to grant a permission denied for good). */
public final class SettingsNavigator {
    private SettingsNavigator() {
    }

    public static void openSettings(Activity activity) {
        // The data Uri has the package scheme and this app's package name, with no fragment;
        // startActivity throws ActivityNotFoundException if nothing handles the intent.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
