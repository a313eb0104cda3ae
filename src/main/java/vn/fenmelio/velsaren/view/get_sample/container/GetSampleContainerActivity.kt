/*
 * Loads one service by id through ServiceViewModel, then moves the nav graph from its loading
 * destination to either a booking or a detail destination. Which one depends on how the activity
 * was started. On a load error it shows a toast and closes itself after a second. The companion
 * builds the two start intents. onCreate reads their extras and registers both observers before
 * calling loadService, so an outcome of that load is not emitted before anything observes it.
 */
package vn.fenmelio.velsaren.view.get_sample.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.ui.click.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.navigation.Navigation
import app.service.ServiceViewModel
import app.attrs.ToastUtils.showToast
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Service

class GetSampleContainerActivity : BaseActivity() {
    /**
     * ViewModelProvider(this) scopes the instance to this activity, so it survives configuration
     * changes and the same LiveData is re-observed after recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    private var navController: NavController? = null

    var bookingFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_sample_container)

        val intent = intent
        // createDetailIntent never sets this extra, so a missing value falls back to false and
        // selects the detail flow.
        val isBooking = intent?.getBooleanExtra(IS_BOOKING, false) ?: false

        // This lookup needs R.id.nav_host to be in the layout, so it has to follow setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host)
        // An emitted result navigates away from loading only while the current destination still
        // offers that action, so a re-delivered result after loading is ignored.
        viewModel.result.observe(this) {
            val directions = if (isBooking) {
                LoadingDirections.toBookingDirections(it as Service)
            } else {
                LoadingDirections.toDetailDirections(it as Service)
            }
            if (navController?.currentDestination?.getAction(directions.actionId) != null) {
                navController?.navigate(directions)
            }
        }
        viewModel.error.observe(this) {
            showToast(this, getString(R.string.err_service_error))
            // The one-second delay keeps the toast visible before the screen closes;
            // lifecycleScope drops the pending finish if the activity is destroyed first.
            lifecycleScope.launch {
                delay(1000)
                finish()
            }
        }
        intent?.let {
            // A missing id reads as 0 and is still passed to loadService.
            val serviceId = it.getIntExtra(SERVICE_ID, 0)
            viewModel.loadService(serviceId)
        }
    }

    companion object {
        private const val SERVICE_ID = "service_id"
        private const val IS_BOOKING = "is_booking"

        fun createBookingIntent(context: Context, serviceId: Int): Intent {
            val intent = Intent(context, GetSampleContainerActivity::class.java)
            intent.putExtra(SERVICE_ID, serviceId)
            intent.putExtra(IS_BOOKING, true)
            return intent
        }

        fun createDetailIntent(context: Context, serviceId: Int): Intent {
            val intent = Intent(context, GetSampleContainerActivity::class.java)
            intent.putExtra(SERVICE_ID, serviceId)
            return intent
        }
    }
}
