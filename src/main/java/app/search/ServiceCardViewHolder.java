/*
 * Holds the binding made by ServiceCardAdapter and fills its image, name and description from a
 * ServiceItem on each bind. bind makes no null check, so a null item throws NullPointerException
 * at item.getImage().
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import binding.ServiceItemBinding;

import app.util.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

/**
 * Card of one service in the search's service strip (ServiceCardAdapter): image, name, description.
 */
public final class ServiceCardViewHolder extends RecyclerView.ViewHolder {
   private final ServiceItemBinding binding;

   public ServiceCardViewHolder(ServiceItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }

   public final void bind(ServiceItem item) {
      Intrinsics.loadAvatar(this.binding.image, item.getImage(), item.getName(), 80, R.color.bg_878b94, 8);
      this.binding.tvName.setText(item.getName());
      this.binding.tvDesc.setText(item.getDescription());
   }
}
