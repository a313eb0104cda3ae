/*
 * Binds one ScreenMetaData to a two-argument handler, giving a one-argument callback that takes
 * just the action.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Function type for dispatching service-related actions.
 */
internal class ActionServiceDispatcher(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (ActionServiceScreen) -> Unit {
    override fun invoke(actionService: ActionServiceScreen) {
        // The data fixed at construction is supplied on every call, so all actions share it.
        handler(actionService, data)
    }
}
