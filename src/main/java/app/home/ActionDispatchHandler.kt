package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Internal handler for dispatching screen actions to the main handler.
 */
internal class ActionDispatchHandler(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit
) : (ActionServiceScreen, ScreenMetaData) -> Unit {
    /**
     * Forwards each action and its data unchanged to the wrapped handler, once per call.
     */
    override fun invoke(
        action: ActionServiceScreen, data: ScreenMetaData
    ) {
        handler(action, data)
    }
}
