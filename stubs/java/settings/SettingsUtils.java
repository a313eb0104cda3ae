// Alias of app.payment4.AppUtils.getAppSettings (renamed settings.SettingsUtils): loads the user's
// preferences before they are read.
package settings;

import android.content.Context;

public final class SettingsUtils {
    private SettingsUtils() {
    }

    public static app.event.UserPreferences getAppSettings(Context context) {
        return app.payment4.AppUtils.getAppSettings(context);
    }
}
