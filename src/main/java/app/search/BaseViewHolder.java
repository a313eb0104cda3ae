/*
 * Common parent of the search result holders; its bind only runs the null check on the item, so
 * subclasses override it to fill their views.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public BaseViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterNotNull(view, "view");
   }

   public void bind(ResultItem content) {
      Intrinsics.checkParameterNotNull(content, "content");
   }
}
