/*
 * Draws a drawable divider in the gaps between adjacent RecyclerView children, inset from both
 * sides and pushed down below each child. The constructor resolves the drawable and converts the
 * dp margins to pixels once; onDraw reuses those pixel values for every child on each frame.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(context: Context, @DrawableRes dividerRes: Int, leftMargin: Int, rightMargin: Int) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable
    private val mMarginStart: Int
    private val mMarginEnd: Int
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The start margin insets both sides; the end margin shifts the divider below each child.
        val left = parent.paddingLeft + mMarginStart
        val right = parent.width - parent.paddingRight - mMarginStart
        val childCount = parent.childCount
        // Stops one short of the last child, so n visible children get n-1 dividers and an empty
        // or single-item list draws nothing.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + mMarginEnd
            val bottom = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
    }

    init {
        // The !! turns a null drawable result into an exception when the decoration is built, not
        // later during drawing.
        mDivider = ContextCompat.getDrawable(context, dividerRes)!!
        val metrics = context.resources.displayMetrics
        // Negative margins are clamped to 0 before the dp-to-pixel conversion; for example, 16dp
        // at density 2.0 becomes 32px.
        mMarginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (leftMargin >= 0) leftMargin.toFloat() else 0f, metrics).toInt()
        mMarginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (rightMargin >= 0) rightMargin.toFloat() else 0f, metrics).toInt()
    }
}
