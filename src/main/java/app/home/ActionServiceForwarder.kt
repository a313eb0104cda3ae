/*
 * Adapts a handler of action and screen data into an action-only callback by reusing the stored
 * data for each call.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Forwards service actions to the main action handler.
 */
internal class ActionServiceForwarder(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (ActionServiceScreen) -> Unit {
    override fun invoke(actionService: ActionServiceScreen) {
        // The same data object is passed every time, because the field is never replaced.
        handler(actionService, data)
    }
}
