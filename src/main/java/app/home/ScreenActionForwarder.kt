package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Function type wrapper that forwards screen actions to the main handler.
 */
internal class ScreenActionForwarder(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (ActionServiceScreen) -> Unit {
    /**
     * Every screen action is paired with the data bound at construction, not newer data.
     */
    override fun invoke(screen: ActionServiceScreen) {
        handler(screen, data)
    }
}
