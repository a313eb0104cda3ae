/*
 * Holds a one-text row: bind writes a MoreItem's keyword into titleText and leaves the row
 * untouched for any other item. Clicks on it reach ChatActionHandler through IndexedClickListener
 * kind 2.
 */
package app.search;

import android.widget.LinearLayout;

import app.util.Intrinsics;

import binding.LinearTitleBinding;

public final class MoreViewHolder extends BaseViewHolder {
   private final LinearTitleBinding binding;

   public MoreViewHolder(LinearTitleBinding binding) {
      super(binding.root);
      Intrinsics.checkParameterNotNull(binding, "binding");
      LinearLayout root = binding.root;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }

   @Override
   public void bind(ResultItem content) {
      Intrinsics.checkParameterNotNull(content, "content");
      if (content instanceof MoreItem) {
         this.binding.titleText.setText(((MoreItem)content).getKeyword());
      }

   }
}
