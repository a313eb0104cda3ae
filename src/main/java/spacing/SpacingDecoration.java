/*
 * Converts its dp sizes to pixels once, at construction. Each row then gets a top gap unless it is
 * the first row, and a bottom gap only when it is the last.
 */
package spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing in dp: spaceDp between rows, and lastBottomDp under the last row so it
 * clears whatever floats at the bottom of the sheet.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int lastBottom;

    public SpacingDecoration(Context context, int spaceDp, int lastBottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to whole pixels: 8 dp at density 2.75 gives 22 px.
        this.space = Math.round(spaceDp * density);
        this.lastBottom = Math.round(lastBottomDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        outRect.top = position > 0 ? space : 0;
        // A single row, position 0 of count 1, gets no top gap and the lastBottom gap.
        outRect.bottom = position == count - 1 ? lastBottom : 0;
    }
}
