/*
 * Writes location-request flags to the shared preferences held by UserPreferences. init must run
 * first, because every write goes through the nullable prefs and is silently skipped while it is
 * null.
 */
package common

import android.content.Context
import app.event.UserPreferences

/** Location-request bookkeeping of the clinic map screens, kept in the app's preference store. */
object AppUtils {
    @JvmStatic
    fun init(context: Context) = UserPreferences.init(context)

    /** Remembers when location permission was last asked for. */
    @JvmStatic
    fun setRequestLocationTime() {
        // Stored in epoch milliseconds; apply writes the value in the background.
        UserPreferences.prefs?.edit()?.putLong("request_location_time", System.currentTimeMillis())?.apply()
    }

    @JvmStatic
    fun setHasShowRequestLocation(shown: Boolean) {
        UserPreferences.prefs?.edit()?.putBoolean("has_show_request_location", shown)?.apply()
    }
}
