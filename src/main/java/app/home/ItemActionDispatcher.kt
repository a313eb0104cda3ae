/*
 * Fixes one ScreenMetaData and exposes an action-only callback, and each call forwards the action
 * together with that data.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Function type for dispatching item actions.
 */
internal class ItemActionDispatcher(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (ActionServiceScreen) -> Unit {
    override fun invoke(screen: ActionServiceScreen) {
        // Whatever action arrives is forwarded as is.
        handler(screen, data)
    }
}
