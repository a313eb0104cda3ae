/*
 * Opens UserPreferences with the given context on every call before reading, so callers need not
 * open it first, then returns the stored LatLng.
 */
package util

import android.content.Context
import app.event.UserPreferences
import com.google.android.gms.maps.model.LatLng

/** The last user position the app stored (UserPreferences keeps it; a fixed default until one is known). */
object LocationHelper {
    @JvmStatic
    fun getCurrentLatLng(context: Context): LatLng {
        UserPreferences.init(context)
        return UserPreferences.getLocation()
    }
}
