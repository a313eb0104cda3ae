/*
 * Turns the history-detail sheet's outcomes into screen actions. Success dismisses the sheet and
 * then reports CancelServiceComplete, while a dismissal only forwards DismissDialog.
 */
package app.home

import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

class ServiceDialogListener(
    private val sheet: ItemHistoryDetailSheet,
    private val callback: (ActionServiceScreen) -> Unit
): ItemHistoryDetailSheet.Listener {
    override fun onSuccess() {
        sheet.dismiss()
        callback(ActionServiceScreen.CancelServiceComplete)
    }

    override fun onDismiss() {
        callback(ActionServiceScreen.DismissDialog)
    }
}
