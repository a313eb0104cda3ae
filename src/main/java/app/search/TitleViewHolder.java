/*
 * Holds a heading row whose root is a single TextView; bind copies a TitleItem's title into the
 * binding's first text and ignores any other item type.
 */
package app.search;

import android.widget.TextView;

import app.util.Intrinsics;

import binding.TwoTextBinding2;

public final class TitleViewHolder extends BaseViewHolder {
   private final TwoTextBinding2 binding;

   public TitleViewHolder(TwoTextBinding2 binding) {
      super(binding.rootView);
      Intrinsics.checkParameterNotNull(binding, "binding");
      TextView root = binding.rootView;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }

   @Override
   public void bind(ResultItem content) {
      Intrinsics.checkParameterNotNull(content, "content");
      if (content instanceof TitleItem) {
         this.binding.first.setText(((TitleItem)content).getTitle());
      }

   }
}
