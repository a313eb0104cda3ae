/*
 * Pads each RecyclerView item by a fixed spacing on the left, right and bottom. Top padding goes
 * only to the leading positions, so the edge above the top row matches the gaps below each item.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   private final int spacing;

   public SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // With spacing 8, two neighbours side by side end up 16 apart, since each adds its own left
      // or right offset.
      outRect.left = this.spacing;
      outRect.right = this.spacing;
      outRect.bottom = this.spacing;
      int position = parent.getChildAdapterPosition(view);
      // Only the first three positions get top spacing.
      if (position != 0 && position != 1 && position != 2) {
         outRect.top = 0;
      } else {
         outRect.top = this.spacing;
      }

   }
}
