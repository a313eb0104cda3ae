/*
 * Wraps a SingleViewBinding root for divider rows; it overrides nothing, so bind keeps only the
 * null check from BaseViewHolder.
 */
package app.search;

import android.view.View;

import app.util.Intrinsics;

import binding.SingleViewBinding;

public final class DividerViewHolder extends BaseViewHolder {
   private final SingleViewBinding binding;

   public DividerViewHolder(SingleViewBinding binding) {
      super(binding.rootView);
      Intrinsics.checkParameterNotNull(binding, "binding");
      View root = binding.rootView;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }
}
