/*
 * Passes the token-empty check straight to AppUtils, callable from Java as a static method.
 */
package utils

import app.event.AppUtils

/** Session check of the screens that need a signed-in user. */
object AuthManager {
    @JvmStatic
    fun isTokenEmpty(): Boolean = AppUtils.isTokenEmpty()
}
