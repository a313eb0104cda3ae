/*
 * Routes a click on PharmacyInfoActivity views to one of two static handlers chosen by id: 0 calls
 * onPrimaryActionClick, and any other value calls onSecondaryActionClick, each with the stored
 * activity and the clicked view.
 */
package app.pharmacy;

import android.view.View;

import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyInfoActivity;

public final class PharmacyInfoClickListener implements View.OnClickListener {
   public final int id;

   public final PharmacyInfoActivity activity;

   public PharmacyInfoClickListener(PharmacyInfoActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      PharmacyInfoActivity target;
      switch(this.id) {
      case 0:
         target = this.activity;
         PharmacyInfoActivity.onPrimaryActionClick(target, it);
         break;
      default:
         target = this.activity;
         PharmacyInfoActivity.onSecondaryActionClick(target, it);
      }

   }
}
