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
