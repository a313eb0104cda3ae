/*
 * Gives every RecyclerView item the same margin on all four sides, set either in pixels or from a
 * dimension resource. Margins of neighbouring items add up: with a margin of 8 pixels, two items
 * sit 16 pixels apart but only 8 pixels from the list edge.
 */
package app.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public SpacingItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);

        int value = this.margin;
        // Overwrites whatever offsets the superclass call wrote into rect.
        rect.set(value, value, value, value);
    }

    public SpacingItemDecoration(Context context, int dimenRes) {
        // getDimensionPixelSize converts the resource to whole pixels for the current display.
        this(context.getResources().getDimensionPixelSize(dimenRes));
    }
}
