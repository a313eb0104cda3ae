/*
 * Accepts an ActionServiceScreen and its ScreenMetaData and does nothing; the banner tap's
 * navigation callback ends here.
 */
package vn.fenmelio.velsaren.view.home

import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

internal object NoOpActionHandler : Function2<ActionServiceScreen, ScreenMetaData, Unit> {
    override fun invoke(action: ActionServiceScreen, metaData: ScreenMetaData): Unit {
        // no-op
    }
}
