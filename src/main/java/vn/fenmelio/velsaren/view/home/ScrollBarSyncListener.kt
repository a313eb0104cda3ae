/*
 * Keeps a MyScrollBar in step with a RecyclerView's horizontal scrolling by turning the scroll
 * position into a whole percent on each scroll event.
 */
package vn.fenmelio.velsaren.view.home

import androidx.recyclerview.widget.RecyclerView
import vn.fenmelio.velsaren.widget.MyScrollBar

class ScrollBarSyncListener(private val bar: MyScrollBar) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val rv = recyclerView
        val extent: Int = rv.computeHorizontalScrollExtent()
        val range: Int = rv.computeHorizontalScrollRange()

        // Scrollable distance is range minus extent: range 1000, extent 400 and offset 300 give
        // 300 / 600 * 100 = 50. toFloat stops integer division from truncating to 0.
        val per = rv.computeHorizontalScrollOffset().toFloat() / (range - extent) * 100
        bar.setScrollPercent(per.toInt())
    }

}
