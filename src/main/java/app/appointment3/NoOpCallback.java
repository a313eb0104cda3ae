/*
 * Cancellation listener that ignores the event, so the appointment list is not reloaded.
 */
package app.appointment3;

import app.ui.dialog.ConfirmCancelAppointmentDialog;

public final class NoOpCallback implements ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
   public NoOpCallback() {
   }

   @Override
   public void onCancelled() {
   }
}
