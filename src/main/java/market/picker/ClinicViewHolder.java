/*
 * Holds one clinic row's binding and copies a ClinicViewItem into it. The selected flag becomes
 * the selection state of both the check view and the name text, and the name and address become
 * text.
 */
package market.picker;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import binding.ItemListClinicBinding;

import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;

public final class ClinicViewHolder extends RecyclerView.ViewHolder {
   private final ItemListClinicBinding binding;

   public ClinicViewHolder(ItemListClinicBinding binding) {
      super(binding.root);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void bind(ClinicViewItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.binding.checkbox.setSelected(item.getSelected());
      this.binding.clinicName.setSelected(item.getSelected());
      this.binding.clinicName.setText(item.getName());
      this.binding.clinicAddress.setText(item.getAddress());
   }
}
