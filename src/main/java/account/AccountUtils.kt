/*
 * Shared steps that surround clearing a user's session. deleteAccountFlow takes the activity,
 * reads UserPreferences.recentItems and loads the app settings through AppUtils. clearSessionCache
 * takes any Context and only schedules the call-log erase.
 */
package account

import android.app.Activity
import android.content.Context
import app.event.UserPreferences
import app.payment4.AppUtils

/** The steps around UserPreferences.clearSession() that logout and account deletion share. */
object AccountUtils {

    /** Before clearing the session: read the recent items and load the settings, as VelsaRenApplication.logout does. */
    @JvmStatic
    fun deleteAccountFlow(activity: Activity) {
        UserPreferences.recentItems
        AppUtils.getAppSettings(activity)
    }

    /** After clearing the session: schedule erasing the call log. */
    @JvmStatic
    fun clearSessionCache(context: Context) {
        AppUtils.scheduleEraseCallLog(context)
    }
}
