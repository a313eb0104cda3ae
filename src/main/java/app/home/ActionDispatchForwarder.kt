/*
 * Holds a handler for an action and its screen data, and relays every invocation to it.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Forwards dialog-triggered actions to the main handler.
 */
internal class ActionDispatchForwarder(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit
) : (ActionServiceScreen, ScreenMetaData) -> Unit {
    override fun invoke(
        action: ActionServiceScreen, data: ScreenMetaData
    ) {
        // This is a plain pass-through, so any exception the handler throws reaches the caller.
        handler(action, data)
    }
}
