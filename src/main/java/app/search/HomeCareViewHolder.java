/*
 * Binds one HomeCareItem onto a row. bind first passes the item to
 * Intrinsics.checkParameterNotNull, hands the image view, image, name and fixed values to
 * Intrinsics.loadAvatar, then sets name, description and price as text. The views come from the
 * binding, so each rebind only rewrites them.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;
import binding.HomeCareBinding;
import vn.fenmelio.velsaren.ai.R;

/**
 * Row of the home care strip in the search results: image, name, description and price.
 */
public final class HomeCareViewHolder extends RecyclerView.ViewHolder {
   private final HomeCareBinding binding;

   public HomeCareViewHolder(HomeCareBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }

   public final void bind(HomeCareItem item) {
      Intrinsics.checkParameterNotNull(item, "item");
      Intrinsics.loadAvatar(this.binding.image, item.getImage(), item.getName(), 80, R.color.bg_878b94, 8);
      this.binding.tvName.setText(item.getName());
      this.binding.tvDesc.setText(item.getDescription());
      this.binding.tvPrice.setText(item.getPrice());
   }
}
