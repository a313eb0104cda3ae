/*
 * Wraps a two-argument action handler as a callable object that forwards each call unchanged.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Adapter that dispatches action events to the configured handler.
 */
internal class ActionDispatchAdapter(
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit
) : (ActionServiceScreen, ScreenMetaData) -> Unit {
    override fun invoke(
        action: ActionServiceScreen, data: ScreenMetaData
    ) {
        // Nothing is filtered or altered, so the handler sees the caller's exact values.
        handler(action, data)
    }
}
