/*
 * Forwards a click to one of three static ServiceFragment handlers, chosen by an int.
 */
package app.divider;

import android.view.View;

import vn.fenmelio.velsaren.view.get_sample.ServiceFragment;

// Shared click listener; type selects which fragment handler receives the click.
public final class ServiceFragmentClickListener implements View.OnClickListener {
   /**
    * Any value other than 0 or 1 falls through to the third handler.
    */
   public final int type;
   public final ServiceFragment fragment;

   /**
    * The constructor takes the fragment first and the type second, the reverse of the field order.
    */
   public ServiceFragmentClickListener(ServiceFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      ServiceFragment fragment = this.fragment;
      switch (type) {
         case 0:
            ServiceFragment.onPrimaryClick(fragment, view);
            return;
         case 1:
            ServiceFragment.onSecondaryClick(fragment, view);
            return;
         default:
            ServiceFragment.onTertiaryClick(fragment, view);
      }
   }
}
