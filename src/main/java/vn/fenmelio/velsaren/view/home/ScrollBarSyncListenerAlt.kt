/*
 * Keeps a MyScrollBar in step with a RecyclerView's horizontal scrolling, sending the scroll
 * position as a whole percent; the bar comes in through an explicit secondary constructor.
 */
package vn.fenmelio.velsaren.view.home

import androidx.recyclerview.widget.RecyclerView
import vn.fenmelio.velsaren.widget.MyScrollBar

class ScrollBarSyncListenerAlt : RecyclerView.OnScrollListener {

    private val bar: MyScrollBar

    constructor(bar: MyScrollBar) : super() {
        this.bar = bar
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val extent: Int = recyclerView.computeHorizontalScrollExtent()
        val range: Int = recyclerView.computeHorizontalScrollRange()

        // When range equals extent and the offset is 0, this is 0f / 0f, NaN, which toInt turns
        // into 0; a nonzero offset there gives Infinity and Int.MAX_VALUE.
        val per = recyclerView.computeHorizontalScrollOffset().toFloat() / (range - extent) * 100
        bar.setScrollPercent(per.toInt())
    }
}
