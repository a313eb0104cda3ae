/*
 * Turns the date-time step's finish event into an InjectionDateFinish action sent to the supplied
 * callback, with no screen data attached.
 */
package app.home

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import app.vaccine.ui.DateTimeStepFragment

/**
 * Callback closure for vaccination finish action.
 */
class InjectionDateFinishCallback(
    private val onAction: (ActionServiceScreen) -> Unit
) : DateTimeStepFragment.OnFinishListener {
    override fun onFinished() {
        onAction(ActionServiceScreen.InjectionDateFinish)
    }
}
