/*
 * Gives Java and Kotlin callers one static call for closing the soft keyboard through the
 * InputMethodManager.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityUtils {
    /** Hides the soft keyboard from the activity's focused view, or its window when none has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falling back to the decor view gives a window token even when no view in the activity
        // has focus.
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }
}
