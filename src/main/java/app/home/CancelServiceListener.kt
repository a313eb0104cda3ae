package app.home

import app.ui.dialog.ConfirmCancelAppointmentDialog
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Listener for cancelling a booked service with confirmation. Dismisses the dialog, then reports
 * CancelServiceComplete.
 */
class CancelServiceListener(
    private val dialog: ConfirmCancelAppointmentDialog,
    private val onAction: (ActionServiceScreen) -> Unit
) : ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
    /**
     * The dialog is dismissed before the action is reported, so the handler never sees it still
     * showing.
     */
    override fun onCancelled() {
        dialog.dismiss()
        onAction(ActionServiceScreen.CancelServiceComplete)
    }
}
