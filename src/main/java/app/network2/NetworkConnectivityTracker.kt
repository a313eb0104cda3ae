/*
 * Reports network connectivity state from the legacy connectivity broadcast. It builds its state
 * from the system `ConnectivityManager`, and the `ChatConfig` base class supplies
 * `notifyStateChanged`.
 */
package app.network2

import a2.r
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
class NetworkConnectivityTracker(
    context: Context,
    fullExamDao: ViewModelProvider
) : ChatConfig(context, fullExamDao) {

    /**
     * Resolved once from `appContext` and reused for every broadcast and state query.
     */
    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Ignores any intent whose action is not connectivity change, and recomputes the state fresh
     * on each broadcast.
     */
    override fun onReceive(intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            r.d().a(TAG, "Network broadcast received")
            notifyStateChanged(getNetworkState(connectivityManager))
        }
    }

    override fun currentState() = getNetworkState(connectivityManager)

    @Suppress("DEPRECATION")
    override fun intentFilter() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
}
