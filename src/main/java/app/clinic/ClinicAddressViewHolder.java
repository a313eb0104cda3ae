/*
 * Binds one clinic-address row: it shows the clinic's full address, marks the check icon from the
 * item's selected flag and installs a click listener built from the selection callback and the
 * item. The static helpers forward a click to that callback with the item and the tag
 * "click_item".
 */
package app.clinic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.melrevex.CategoryClickListener;

import binding.ItemAddressAtClinicBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.ItemAddressClinic;

public final class ClinicAddressViewHolder extends RecyclerView.ViewHolder {
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
   private final ItemAddressAtClinicBinding binding;

   public ClinicAddressViewHolder(ItemAddressAtClinicBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }

   /**
    * Static entry point that passes a clicked view on to the private handler; the handler ignores
    * the view.
    */
   public static void bind$lambda$0(Function2 itemSelected, ItemAddressClinic item, View view) {
      handleItemClick$lambda$0(itemSelected, item, view);
   }

   private static final void handleItemClick$lambda$0(Function2 itemSelected, ItemAddressClinic item, View view) {
      itemSelected.invoke(item, "click_item");
   }

   public final void bind(Function2 itemSelected, ItemAddressClinic item) {
      this.binding.tvNameAddress.setText(item.getMkClinic().getFullAddress());
      this.binding.layout.setOnClickListener(new CategoryClickListener(14, itemSelected, item));
      // Both icons are set explicitly because holders are recycled. An unselected row must
      // overwrite a checked background left behind by a previous item.
      if (item.isSelected()) {
         this.binding.icCheck.setBackgroundResource(R.drawable.ic_checkbox_selected);
      } else {
         this.binding.icCheck.setBackgroundResource(R.drawable.ic_checkbox_default);
      }

   }

   public final ItemAddressAtClinicBinding getBinding() {
      return this.binding;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
