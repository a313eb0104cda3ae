/*
 * Draws a horizontal divider line under each visible child of a RecyclerView. The drawable is
 * loaded once, and onDraw places it under every child each time the list redraws.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import vn.fenmelio.velsaren.ai.R

/**
 * Row lines of the clinic grids: the divider drawable is drawn under every item (the column lines
 * come from a horizontal DividerItemDecoration added beside it).
 */
class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, R.drawable.divider_1_1)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable resource did not load, nothing is drawn.
        val drawable = divider ?: return
        // A drawable without an intrinsic height reports -1, so this floor keeps the line at least
        // 1 pixel tall.
        val height = maxOf(drawable.intrinsicHeight, 1)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line starts at the child's bottom edge and spans the child's width, so it sits
            // in the space below the item.
            drawable.setBounds(child.left, child.bottom, child.right, child.bottom + height)
            drawable.draw(c)
        }
    }
}
