/*
 * Forwards a click, together with the stored DetailProductBinding and the clicked view, to a
 * static DetailProductActivity handler chosen by id: 0 goes to onBindingPrimaryClick and every
 * other value to onBindingSecondaryClick.
 */
package app.retail;

import android.view.View;

import binding.DetailProductBinding;

import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;

public final class ProductActionClickListener implements View.OnClickListener {
   public final int id;

   public final DetailProductBinding binding;

   public ProductActionClickListener(DetailProductBinding binding, int id) {
      this.id = id;
      this.binding = binding;
   }

   @Override
   public final void onClick(View it) {
      DetailProductBinding target;
      switch(this.id) {
      case 0:
         target = this.binding;
         DetailProductActivity.onBindingPrimaryClick(target, it);
         break;
      default:
         target = this.binding;
         DetailProductActivity.onBindingSecondaryClick(target, it);
      }

   }
}
