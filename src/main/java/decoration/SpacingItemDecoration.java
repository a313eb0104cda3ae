/*
 * Turns dp values into pixels once, in the constructor, and then gives each item those pixels as
 * offsets whenever the list lays out.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a vertical list: the horizontal margin (dp) on both sides of every item and
 * the vertical one (dp) above the first item and below each item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacingItemDecoration(Context context, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounding to whole pixels: for example, 8dp at density 2.75 gives 22px.
        this.horizontal = Math.round(horizontalDp * density);
        this.vertical = Math.round(verticalDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed reports NO_POSITION (-1), so it gets no top space.
        int position = parent.getChildAdapterPosition(view);
        // Only the first item gets top space, so the gap between rows is one vertical value rather
        // than two.
        outRect.set(horizontal, position == 0 ? vertical : 0, horizontal, vertical);
    }
}
