/*
 * Small view helpers: gone removes a view from layout, and setupScreen readies an activity's
 * window for edge-to-edge drawing.
 */
package extension

import android.app.Activity
import android.graphics.Color
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

/** Lays the screen out behind a transparent status bar (the map screens draw edge to edge). */
@Suppress("DEPRECATION")
fun setupScreen(activity: Activity) {
    // Content lays out under the status bar; STABLE keeps the insets steady as the bars show or
    // hide.
    activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    activity.window.statusBarColor = Color.TRANSPARENT
}
