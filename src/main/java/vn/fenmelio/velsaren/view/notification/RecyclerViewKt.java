/*
 * Extension helper that smooth-scrolls a RecyclerView until the item at a given position lines up
 * with the list's start edge, shifted by a pixel offset.
 */
package vn.fenmelio.velsaren.view.notification;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewKt {

    public static final void smoothScrollWithOffset(RecyclerView rv, int position, int offset) {
        Intrinsics.checkNotNullParameter(rv, "<this>");

        // Snapping to the start in both directions makes calculateDtToFit return the distance that
        // brings the item's start to the list's start.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(rv.getContext()) {
            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Adding the offset to that distance moves where the item stops; for example an
                // item starting at 300 px with offset 50 gives -300 + 50 = -250, so it stops 50 px
                // below the top.
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset;
            }
        };
        smoothScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // Without a layout manager nothing scrolls, and the call does nothing.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
