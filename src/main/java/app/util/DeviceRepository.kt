/*
 * Uses the system density. For example, 4 dp at density 2.625 gives 10.5 + 0.5 = 11.0, so 11 px.
 */
package app.util

import android.content.res.Resources

object DeviceRepository {
    /** Converts dp to pixels with the screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
