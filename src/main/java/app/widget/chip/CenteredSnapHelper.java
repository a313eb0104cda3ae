/*
 * Chooses which child a RecyclerView snaps to and how far to scroll to reach it. findSnapView
 * picks a target only for a LinearLayoutManager, passing the horizontal or the vertical helper to
 * findCenterView. calculateDistanceToFinalSnap then turns the chosen view into an x and y offset.
 * Both methods create each per-axis helper on first use and keep it in the shared fields, so later
 * calls reuse it.
 */
package app.widget.chip;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.t0_2;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredSnapHelper extends LinearSnapHelper {
    /**
     * Built by t0_2.c the first time a vertical manager needs it, and reused after that.
     */
    public s0_2 verticalHelper;
    /**
     * Built by t0_2.a the first time a horizontal manager needs it, and reused after that.
     */
    public s0_2 horizontalHelper;

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(view, "targetView");
        // Index 0 holds the x distance and index 1 the y distance; an axis the manager cannot
        // scroll stays 0, so the snap never moves along it.
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = t0_2.a(layoutManager);
            }
            s0_2 horizontal = this.horizontalHelper;
            Intrinsics.checkNotNull(horizontal);
            // The distance is the helper's f value for the view minus its j value; for example, f
            // = 340 and j = 300 give 40.
            distances[0] = horizontal.f(view) - horizontal.j();
        } else {
            distances[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = t0_2.c(layoutManager);
            }
            s0_2 vertical = this.verticalHelper;
            Intrinsics.checkNotNull(vertical);
            distances[1] = vertical.f(view) - vertical.j();
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View view;
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // Other layout managers fall back to LinearSnapHelper's own choice.
        if (layoutManager instanceof LinearLayoutManager) {
            // A horizontal manager gets the horizontal helper; any other, including one that
            // scrolls neither way, gets the vertical one.
            if (layoutManager.canScrollHorizontally()) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = t0_2.a(layoutManager);
                }
                view = findCenterView(layoutManager, this.horizontalHelper);
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = t0_2.c(layoutManager);
                }
                view = findCenterView(layoutManager, this.verticalHelper);
            }
            return view;
        }
        return super.findSnapView(layoutManager);
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, t0_2 helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            boolean lastItemShown = true;
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                lastItemShown = false;
            }
            // There is no target when nothing is visible (position -1) or when the last item is
            // fully shown, so a list scrolled to its end stays where it stops.
            if (firstVisible == -1 || lastItemShown) {
                return null;
            }
            View firstView = layoutManager.findViewByPosition(firstVisible);
            Intrinsics.checkNotNull(helper);
            // Snap to the next item once less than half of the first one is visible
            if (helper.d(firstView) < helper.e(firstView) / 2 || helper.d(firstView) <= 0) {
                // The next item is fetched by position firstVisible + 1, and findViewByPosition
                // gives null if that view is not laid out.
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                    return layoutManager.findViewByPosition(firstVisible + 1);
                }
                return null;
            }
            // Otherwise the first visible item keeps the snap; for example, with e = 100, d = 60
            // is neither below 50 nor at most 0, so firstView is returned.
            return firstView;
        }
        return super.findSnapView(layoutManager);
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }
}
