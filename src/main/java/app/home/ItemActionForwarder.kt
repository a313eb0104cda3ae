/*
 * Stores screen data alongside a two-argument handler, so every action passed in reaches the
 * handler with that data.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Forwards item actions to the main action handler.
 */
internal class ItemActionForwarder(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
    private val data: ScreenMetaData
) : (ActionServiceScreen) -> Unit {
    override fun invoke(screen: ActionServiceScreen) {
        // The action is neither checked nor changed before forwarding.
        handler(screen, data)
    }
}
