package app.home

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import app.vaccine.ui.VaccinationFinishDialog

/**
 * Callback closure for vaccination finish action.
 */
class InjectionDateFinishCallback(
    private val onAction: (ActionServiceScreen) -> Unit
) : VaccinationFinishDialog.OnFinishListener {
    /**
     * Reports InjectionDateFinish only; no dialog is dismissed here.
     */
    override fun onFinished() {
        onAction(ActionServiceScreen.InjectionDateFinish)
    }
}
