/*
 * Accepts an ActionServiceScreen and its ScreenMetaData and ignores both, for places that need a
 * screen callback with no effect.
 */
package vn.fenmelio.velsaren.view.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

internal object NoOpScreenHandler : Function2<ActionServiceScreen, ScreenMetaData, Unit> {
    override fun invoke(screen: ActionServiceScreen, data: ScreenMetaData): Unit {
        // no-op
    }
}
