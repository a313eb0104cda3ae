/*
 * Links the cancel-appointment dialog to a screen-action callback. When the dialog reports a
 * cancellation, it dismisses the dialog first and then sends CancelServiceComplete.
 */
package app.home

import app.ui.dialog.ConfirmCancelAppointmentDialog
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

class CancelServiceCallback(
    private val dialog: ConfirmCancelAppointmentDialog,
    private val callback: (ActionServiceScreen) -> Unit
): ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {

    override fun onCancelled() {
        dialog.dismiss()
        callback.invoke(ActionServiceScreen.CancelServiceComplete)
    }
}
