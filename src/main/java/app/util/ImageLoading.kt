/*
 * Shows an image from a url with Glide, keeping the placeholder resource visible until a load
 * succeeds and whenever it cannot.
 */
package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads url into the view; while loading, and when url is empty or fails, shows placeholder. */
fun loadImageOrPlaceholder(view: ImageView, url: String?, placeholder: Int) {
    if (url.isNullOrEmpty()) {
        view.setImageResource(placeholder)
        return
    }
    Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
}
