package extensions

import android.view.View
import android.widget.ImageView
import app.util.ViewHelpers

/** Loads url into this view, showing placeholder until it arrives or when it fails. */
fun ImageView.loadImage(url: String?, placeholder: Int) = ViewHelpers.loadImage(this, url, placeholder)

/** Loads the avatar at url; without one, the name's initials on the given colour stand in. */
fun ImageView.loadAvatar(url: String?, name: String?, textSize: Int, color: Int, defaults: Int) =
    ViewHelpers.loadAvatar(this, url, name, textSize, color, defaults)

/** Disables this view for a moment so a double tap does not run its action twice. */
fun View.preventDoubleClick() = ViewHelpers.disableBriefly(this)

/** Same screen setup as extension.setupScreen, as an Activity extension. */
fun android.app.Activity.setupWindow() = extension.setupScreen(this)

/** Hides the soft keyboard that this view's window has open. */
fun View.hideSoftKeyboard() {
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
