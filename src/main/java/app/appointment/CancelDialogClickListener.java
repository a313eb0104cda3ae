/*
 * Relays a click on either cancel-dialog button to the dialog's public dispatch methods.
 */
package app.appointment;

import android.view.View;

/** Forwards cancel dialog button clicks. */
public final class CancelDialogClickListener implements android.view.View.OnClickListener {
   public final int action;
   public final CancelAppointmentDialog dialog;

   public CancelDialogClickListener(CancelAppointmentDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 selects no; any other action value, not just 1, confirms the cancellation.
      switch (action) {
         case 0:
            CancelAppointmentDialog.dispatchNo(this.dialog, view);
            break;
         default:
            CancelAppointmentDialog.dispatchYes(this.dialog, view);
            break;
      }
   }
}
