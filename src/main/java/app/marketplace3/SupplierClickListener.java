/*
 * Per-view click listener for supplier rows that holds the callback, the bound item and an action
 * code. On tap it routes to one of three SupplierViewHolder dispatchers, and each calls the
 * callback with its own tag.
 */
package app.marketplace3;

import android.view.View;

import kotlin.jvm.functions.Function2;

import vn.fenmelio.velsaren.view.market_place_v2.model.ItemSupplier;

public final class SupplierClickListener implements View.OnClickListener {
   // 0: find button, 1: whole item, otherwise: description
   public final int action;
   public final Function2 onSelect;
   public final ItemSupplier item;

   @Override
   public final void onClick(View v) {
      int action = this.action;
      ItemSupplier item = this.item;
      Function2 onSelect = this.onSelect;
      // SupplierViewHolder.bind uses 2 for the description, which lands in the default branch; any
      // other unlisted code would land there too.
      switch (action) {
      case 0:
         SupplierViewHolder.dispatchButtonClick(onSelect, item, v);
         return;
      case 1:
         SupplierViewHolder.dispatchParentClick(onSelect, item, v);
         return;
      default:
         SupplierViewHolder.dispatchDetailClick(onSelect, item, v);
         return;
      }
   }

   public SupplierClickListener(Function2 onSelect, ItemSupplier item, int action) {
      this.action = action;
      this.onSelect = onSelect;
      this.item = item;
   }
}
