/*
 * Wraps the ViewOnlyBinding root for separator rows; it has no bind override, so binding an item
 * only runs the inherited null check.
 */
package app.search;

import android.view.View;

import app.util.Intrinsics;

import binding.ViewOnlyBinding;

public final class SeparatorViewHolder extends BaseViewHolder {
   private final ViewOnlyBinding binding;

   public SeparatorViewHolder(ViewOnlyBinding binding) {
      super(binding.rootView);
      Intrinsics.checkParameterNotNull(binding, "binding");
      View root = binding.rootView;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }
}
