/*
 * Replaces LinearSnapHelper's centre snapping with start-edge snapping for horizontal
 * LinearLayoutManagers. findSnapView picks the item to settle on. calculateDistanceToFinalSnap
 * then tells RecyclerView how far to scroll so that the item's start meets the padded start edge.
 * Other layouts fall back to the superclass choice.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a horizontal list so that the item nearest the start edge lines up with it. */
class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            // The distance is positive when the item starts to the right of the padded edge, so
            // the list scrolls forward; for example, a decorated start of 40 with 16 padding gives
            // 24. The vertical distance stays 0.
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        // There is no visible position when the list is empty, so there is nothing to snap to.
        if (first == RecyclerView.NO_POSITION) return null
        // At the end of the list the last item is left fully shown instead of snapping back.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val view = layoutManager.findViewByPosition(first) ?: return null
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val visible = helper.getDecoratedEnd(view)
        // Compares where the first item's decorated end lies with half of its width. For a 200px
        // item ending at 120, 120 ≥ 100 keeps that item; if it ends at 80, the list snaps to the
        // next item.
        return if (visible >= helper.getDecoratedMeasurement(view) / 2) view
        else layoutManager.findViewByPosition(first + 1)
    }
}
