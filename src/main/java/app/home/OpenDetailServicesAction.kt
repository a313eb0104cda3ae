package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import vn.fenmelio.velsaren.view.medicalrecord.DependentMedicalRecordActivity

/**
 * Action closure that opens the dependent medical record screen and then reports
 * OpenDetailServices.
 */
internal class OpenDetailServicesAction(
    private val navigator: ScreenNameNavigator,
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : () -> Unit {
    /**
     * The screen is started before OpenDetailServices is reported, so the handler runs after
     * navigation is requested.
     */
    override fun invoke() {
        // Open the dependent medical record screen with its default mode
        DependentMedicalRecordActivity.start(navigator.activity)

        handler(ActionServiceScreen.OpenDetailServices, data)
    }
}
