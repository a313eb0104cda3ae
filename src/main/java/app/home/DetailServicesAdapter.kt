package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Adapter that converts a network check result to a handler call. Reports OpenDetailServices
 * whatever the result is.
 */
internal class DetailServicesAdapter(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (Boolean) -> Unit {
    /**
     * The network result is ignored; OpenDetailServices is reported for both true and false.
     */
    override fun invoke(isNetworkOk: Boolean) {
        handler(ActionServiceScreen.OpenDetailServices, data)
    }
}
