/*
 * Forwards a click to one of three static handlers, casting the single stored target to the type
 * that handler needs.
 */
package app.divider;

import android.view.View;
import android.widget.EditText;

import vn.fenmelio.velsaren.view.get_sample.ServiceDetailFragment;
import vn.fenmelio.velsaren.view.get_sample.ServiceFragment;

// Shared click listener; kind selects which handler receives the click.
public final class FragmentClickListener implements View.OnClickListener {
   /**
    * 0 needs a CityPickerDialog, as CityPickerDialog.setEvent passes for its close button; 1 needs
    * a ServiceDetailFragment; any other value needs an EditText.
    */
   public final int kind;
   public final Object target;

   public FragmentClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View param) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            CityPickerDialog.handleCloseClick((CityPickerDialog) target, param);
            return;

         case 1:
            // Unlike the other two handlers, this one takes the clicked view first and the target
            // second.
            ServiceDetailFragment.access$initData$lambda2(param, (ServiceDetailFragment) target);
            return;

         default:
            ServiceFragment.onEditTextClick((EditText) target, param);
      }
   }
}
