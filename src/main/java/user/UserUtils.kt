/*
 * Exposes the user's name and phone numbers as read-only properties, read afresh from
 * UserPreferences on each access; getAppSettings opens the store and returns the same object, so
 * calls can chain.
 */
package user

import android.content.Context
import app.event.UserPreferences

/** The signed-in user's details as the payment screens read them, from the UserPreferences store. */
object UserUtils {
    val fullname: String? get() = UserPreferences.getFullname()
    val phone: String? get() = UserPreferences.getPhone()
    val paymePhone: String? get() = UserPreferences.getPaymePhone()

    /** Opens the store if it is not open yet. */
    fun getAppSettings(context: Context): UserUtils {
        UserPreferences.init(context)
        return this
    }
}
