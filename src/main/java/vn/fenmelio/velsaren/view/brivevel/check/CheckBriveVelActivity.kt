/*
 * Starts a check through the view model while showing a loading indicator, then closes and reports
 * the outcome to the caller. The result is preset to canceled. A SuccessResult replaces it with
 * RESULT_OK before finishing, while any other observed state just finishes.
 */
package vn.fenmelio.velsaren.view.brivevel.check

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.enums.AppScreen
import app.result.SuccessResult
import app.ui.click.BaseActivity
import brivevel.check.CheckBriveVelViewModel

class CheckBriveVelActivity : BaseActivity() {
    private val viewModel: CheckBriveVelViewModel by lazy {
        ViewModelProvider(this)[CheckBriveVelViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Set before observing, so any non-success state or early exit returns RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        viewModel.state.observe(this) { state ->
            when (state) {
                is SuccessResult -> {
                    // The success value must be numeric, or this cast throws.
                    finishWithResult((state.value as Number).toLong())
                    finish()
                }
                else -> finish()
            }
        }
        showLoading()
        viewModel.runCheck()
    }

    private fun finishWithResult(invId: Long) {
        var intent: Intent? = null
        // A zero id still reports RESULT_OK, only without a data intent.
        if (invId != 0L) {
            intent = Intent()
            intent.putExtra(KEY_INV_ID, invId)
            // Copies the launching intent's showAwaiting flag, which is false when absent.
            intent.putExtra(SHOW_AWAITING, this.intent.getBooleanExtra(SHOW_AWAITING, false))
        }
        setResult(Activity.RESULT_OK, intent)
    }

    companion object {
        private const val KEY_INV_ID = "invId"
        private const val SHOW_AWAITING = "showAwaiting"
    }

    override fun trackingAction(): AppScreen = AppScreen.DETAIL_CALL_INSTANT
}
