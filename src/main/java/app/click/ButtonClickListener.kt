/*
 * Adapts an optional lambda into a View.OnClickListener that forwards clicks.
 */
package app.click

import android.view.View

class ButtonClickListener(
    private val onClick: ((View) -> Unit)? = null,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick?.invoke(v)
    }
}
