package app.home

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import app.ui.click.BaseActivity

/**
 * Callback that checks network connectivity before executing a service action. Shows error dialog
 * if offline; proceeds with PIN authorization if online.
 */
internal class NetworkCheckCallback(
    private val data: ScreenMetaData, private val navigator: ScreenNameNavigator,
    private val handler: (ActionServiceScreen, ScreenMetaData) -> Unit,
) : (Boolean) -> Unit {
    /**
     * Online with a null flowablePin does nothing at all, and no action is reported.
     */
    override fun invoke(hasNetwork: Boolean) {
        if (hasNetwork) {
            // Detail services open only inside the PIN request callback, so only after that
            // request calls back.
            data.flowablePin?.request {
                OpenDetailServicesAction(navigator, handler, data).invoke()
            }
        } else {
            (navigator.activity as BaseActivity).showErrorDialog(
                navigator.activity.getString(
                    R.string.no_network_connection
                )
            )
            // NoConnection is reported after the error dialog is shown; this cast assumes the
            // activity is a BaseActivity.
            handler(ActionServiceScreen.NoConnection, data)
        }
    }
}
