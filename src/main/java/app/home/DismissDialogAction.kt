package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Action class that dispatches the DismissDialog event for the bound screen data.
 */
internal class DismissDialogAction(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : () -> Unit {
    /**
     * Always reports DismissDialog with the bound data; it does not dismiss any dialog itself.
     */
    override fun invoke() {
        handler(ActionServiceScreen.DismissDialog, data)
    }
}
