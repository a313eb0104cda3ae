/*
 * A shared object that satisfies the two-argument handler type while ignoring every action and its
 * data.
 */
package app.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * No-operation action handler.
 */
internal object NoOpActionHandler : (ActionServiceScreen, ScreenMetaData) -> Unit {
    override fun invoke(
        screen: ActionServiceScreen, data: ScreenMetaData
    ) {
        /* no-op */
    }
}
