/*
 * Holds the ContainerViewBinding root for divider-with-gap rows and adds no binding logic, so the
 * inherited bind only checks for null.
 */
package app.search;

import android.view.View;

import app.util.Intrinsics;

import binding.ContainerViewBinding;

public final class DividerWithGapViewHolder extends BaseViewHolder {
   private final ContainerViewBinding binding;

   public DividerWithGapViewHolder(ContainerViewBinding binding) {
      super(binding.rootView);
      Intrinsics.checkParameterNotNull(binding, "binding");
      View root = binding.rootView;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }
}
