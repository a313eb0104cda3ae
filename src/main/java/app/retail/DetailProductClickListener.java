/*
 * Forwards a click to one of three static DetailProductActivity handlers picked by id: 0 goes to
 * onPrimaryActionClick, 1 to onSecondaryActionClick, and any other value to onTertiaryActionClick,
 * each with the stored activity and the clicked view.
 */
package app.retail;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;

public final class DetailProductClickListener implements View.OnClickListener {
   public final int id;

   public final DetailProductActivity activity;

   public DetailProductClickListener(DetailProductActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      DetailProductActivity target;
      switch(this.id) {
      case 0:
         target = this.activity;
         DetailProductActivity.onPrimaryActionClick(target, it);
         break;
      case 1:
         target = this.activity;
         DetailProductActivity.onSecondaryActionClick(target, it);
         break;
      default:
         target = this.activity;
         DetailProductActivity.onTertiaryActionClick(target, it);
      }

   }
}
