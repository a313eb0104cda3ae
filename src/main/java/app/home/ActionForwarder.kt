package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Function type wrapper for forwarding actions together with the bound screen data.
 */
internal class ActionForwarder(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (ActionServiceScreen) -> Unit {
    /**
     * Every action is paired with the data bound at construction, not any newer data.
     */
    override fun invoke(action: ActionServiceScreen) {
        handler(action, data)
    }
}
