/*
 * Reacts to the clinic detail dialog: a booking click starts the booking screen for that clinic,
 * then reports DismissDialog and closes the dialog, while a plain dismiss only reports
 * DismissDialog.
 */
package app.home

import app.ui.dialog.DetailClinicDialog
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Booking action where user clicks to open appointment booking for a clinic. Launches AppointmentBookingActivity
 * and dismisses the detail dialog.
 */
class ClinicBookingListener(
    private val navigator: ScreenNameNavigator,
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData, private val dialog: DetailClinicDialog
) : DetailClinicDialog.Listener {

    override fun onActionClick(detailClinic: DetailClinic) {
        AppointmentBookingActivity.start(
            navigator.activity,
            detailClinic
        )
        // DismissDialog is reported before dismiss() is called, so the handler learns of it while
        // the dialog is still open.
        handler(ActionServiceScreen.DismissDialog, data)
        dialog.dismiss()
    }

    override fun onDismiss() {
        handler(ActionServiceScreen.DismissDialog, data)
    }
}
