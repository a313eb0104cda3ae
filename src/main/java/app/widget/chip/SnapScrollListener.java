/*
 * Watches a RecyclerView's scrolling and reports the position ListenerNotifier.findSnapPosition
 * gives for the snap helper, calling the callback only when that position changes. The constructor
 * fixes trigger at 2, so reports come from onScrollStateChanged once scrolling goes idle.
 * snapPosition remembers the last reported value between calls.
 */
package app.widget.chip;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import app.core.ListenerNotifier;

import kotlin.jvm.functions.Function1;

import l6.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    // 2: report once scrolling has settled, 1: report on every scroll
    public final int trigger;
    public final Function1 callback;
    /**
     * It starts at -1, so the first position found is reported unless it is also -1.
     */
    public int snapPosition;

    public SnapScrollListener(PagerSnapHelper snapHelper, Function1 callback) {
        ParcelHelper.checkParameter(2, "behavior");
        this.snapHelper = snapHelper;
        this.trigger = 2;
        this.callback = callback;
        this.snapPosition = -1;
    }

    public final void dispatchSnapChange(RecyclerView recyclerView) {
        int position = ListenerNotifier.findSnapPosition(this.snapHelper, recyclerView.getLayoutManager());
        // Repeated positions are dropped; for example, settling on 3 and then on 3 again reports
        // only once.
        if (this.snapPosition != position) {
            Function1 snapCallback = this.callback;
            // snapPosition is updated even when there is no callback.
            if (snapCallback != null) {
                snapCallback.invoke(position);
            }
            this.snapPosition = position;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean idle;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (this.trigger == 2) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and settling states report
            // nothing.
            if (newState == 0) {
                idle = true;
            } else {
                idle = false;
            }
            if (idle) {
                dispatchSnapChange(recyclerView);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Per-scroll reporting is used only when trigger is 1.
        if (this.trigger == 1) {
            dispatchSnapChange(recyclerView);
        }
    }
}
