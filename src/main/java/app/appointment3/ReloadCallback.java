/*
 * Cancellation listener that reloads the appointment list through the fragment's view model after
 * a confirmed cancellation.
 */
package app.appointment3;

import app.ui.dialog.ConfirmCancelAppointmentDialog;

public final class ReloadCallback implements ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
   final AppointmentListFragment fragment;

   public ReloadCallback(AppointmentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCancelled() {
      AppointmentListFragment.viewModelOf(this.fragment).loadData();
   }
}
