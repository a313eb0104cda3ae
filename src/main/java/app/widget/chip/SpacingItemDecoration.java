/*
 * Gives each item of a two-column RecyclerView its spacing. The 10 dp inner gaps are split in half
 * between neighbouring items, and the outer edges get the outer spacings, both 0 here.
 * getItemOffsets works out the row and column from the adapter position and converts every value
 * through dpToPx.
 */
package app.widget.chip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final float innerVerticalSpacing = 10.0f;
    public final float innerHorizontalSpacing = 10.0f;
    public final float outerHorizontalSpacing = 0.0f;
    public final float outerVerticalSpacing = 0.0f;

    /**
     * Scales dp by densityDpi over the 160 dpi baseline and rounds the result; with no context it
     * uses the system metrics. For example, 5 dp at 480 dpi gives 480 / 160 × 5 = 15 px.
     */
    public static int dpToPx(float dp, Context context) {
        if (context != null) {
            return MathKt.roundToInt(((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dp);
        }
        return MathKt.roundToInt(((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dp);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int itemCount;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            // With no adapter, lastRow becomes (-1 - 1) / 2 = -1, so no real row matches it.
            itemCount = -1;
        }
        // Two-column grid: each row holds two items
        int lastRow = (itemCount - 1) / 2;
        // Java's remainder keeps the sign, so a position of -1 gives column -1 and takes the last
        // branch, with half gaps on both sides.
        int column = position % 2;
        int row = position / 2;
        Context context = view.getContext();
        float outerHorizontal = this.outerHorizontalSpacing;
        float innerHorizontal = this.innerHorizontalSpacing;
        if (column == 0) {
            rect.left = dpToPx(outerHorizontal, context);
            // The 10 dp inner gap is split, 5 dp here and 5 dp on the right neighbour's left edge.
            rect.right = dpToPx(innerHorizontal / 2.0f, context);
        } else if (column == 1) {
            rect.left = dpToPx(innerHorizontal / 2.0f, context);
            rect.right = dpToPx(outerHorizontal, context);
        } else {
            rect.left = dpToPx(innerHorizontal / 2.0f, context);
            rect.right = dpToPx(innerHorizontal / 2.0f, context);
        }
        float outerVertical = this.outerVerticalSpacing;
        float innerVertical = this.innerVerticalSpacing;
        if (row == 0) {
            rect.top = dpToPx(outerVertical, context);
            rect.bottom = dpToPx(innerVertical / 2.0f, context);
        } else if (row == lastRow) {
            rect.top = dpToPx(innerVertical / 2.0f, context);
            rect.bottom = dpToPx(outerVertical, context);
        } else {
            rect.top = dpToPx(innerVertical / 2.0f, context);
            rect.bottom = dpToPx(innerVertical / 2.0f, context);
        }
    }
}
