/*
 * Delegates each action-and-data call to the handler supplied at construction, adding no logic of
 * its own.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Proxy implementation for action dispatch to the main handler.
 */
internal class ActionDispatchProxy(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit
) : (ActionServiceScreen, ScreenMetaData) -> Unit {
    override fun invoke(
        action: ActionServiceScreen, data: ScreenMetaData
    ) {
        // Runs synchronously on the caller's thread, since nothing here switches threads or queues
        // the call.
        handler(action, data)
    }
}
