/*
 * Shows the state of one submitted BriveVel request. onCreate wires the buttons and two observers,
 * then asks the view model for the order detail under the "id" extra. Each successful load goes
 * through show, which fills the text views and decides from the status code whether the
 * find-doctor and rating buttons appear. A doctor search that answers success or empty reloads the
 * detail, so the screen follows the new state. A failed initial load shows a toast and closes.
 */
package vn.fenmelio.velsaren.view.brivevel.after

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.attrs.ToastUtils
import app.melvanix.BriveVelRatingDialog
import app.melvanix.CallType
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.SuccessResult
import app.ui.click.BaseActivity
import brivevel.viewmodel.BriveVelRatingData
import brivevel.viewmodel.BriveVelViewModel
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.brivevel.PopupCallInstantStatus

/**
 * Screen after a BriveVel request was submitted; "id" is its invoice id. Through
 * BriveVelViewModel it shows the request's state (BriveVelStatusView), service, doctor and amount; a request
 * that found no doctor can look for one again (auto-assign), a finished one that must be rated opens the
 * rating dialog. A request that fails to load closes the screen.
 */
class BriveVelAfterSubmitActivity : BaseActivity() {

    private lateinit var viewModel: BriveVelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brivevel_after_submit)
        viewModel = ViewModelProvider(this)[BriveVelViewModel::class.java]
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnFindDoctor).setOnClickListener { viewModel.findDoctor() }
        findViewById<View>(R.id.btnRating).setOnClickListener {
            // viewModel.orderId is read at tap time, so the dialog gets the id the view model
            // holds at that moment.
            BriveVelRatingDialog.newInstance(CallType.MKOrderCallInstant, viewModel.orderId)
                .show(supportFragmentManager, null)
        }
        // LoadingResult changes nothing. Any state that is neither loading nor success,
        // EmptyResult included, counts as a failure and closes the screen.
        viewModel.initResult.observe(this) { state ->
            when (state) {
                is LoadingResult -> Unit
                is SuccessResult -> show(state.value as BriveVelRatingData)
                else -> {
                    // An ErrorResult with a null message, or any other kind of result, falls back
                    // to the generic service error text.
                    ToastUtils.toast(this, (state as? ErrorResult)?.message ?: getString(R.string.err_service_error))
                    finish()
                }
            }
        }
        // The doctor search was asked for again (the call answers no value): the request's new state is loaded.
        viewModel.findDoctorResult.observe(this) { state ->
            when (state) {
                is LoadingResult -> Unit
                is SuccessResult, is EmptyResult -> viewModel.fetchOrderDetail(viewModel.orderId)
                else -> ToastUtils.toast(this, (state as? ErrorResult)?.message ?: getString(R.string.err_service_error))
            }
        }
        // Runs on every onCreate, including after recreate or a configuration change, so the
        // detail is always loaded again. A missing extra asks for id 0.
        viewModel.fetchOrderDetail(intent.getLongExtra("id", 0L))
    }

    private fun show(data: BriveVelRatingData) {
        val detail = data.detail
        val status = detail.popupCallInstantStatusCode
        // With no status code, the status view keeps whatever it showed before. An absent display
        // text becomes an empty string.
        if (status != null) findViewById<BriveVelStatusView>(R.id.statusView).setState(status, detail.popupCallInstantStatusDisplay.orEmpty())
        findViewById<TextView>(R.id.tvProductName).text = detail.mkProductName
        findViewById<TextView>(R.id.tvDoctorName).text = detail.collaboratorName
        findViewById<TextView>(R.id.tvAmount).text = detail.paymentAmountDisplay
        // A null status is not CollaboratorNotFound, so the note falls back to reasonNote and the
        // find-doctor button is hidden.
        val notFound = status == PopupCallInstantStatus.CollaboratorNotFound
        findViewById<TextView>(R.id.tvNote).text = if (notFound) detail.collaboratorNotFoundNote else detail.reasonNote
        findViewById<View>(R.id.btnFindDoctor).visibility = if (notFound) View.VISIBLE else View.GONE
        // Both conditions must hold: the status is Finished and the rating's mustRating is true. A
        // null rating hides the button.
        val mustRate = status == PopupCallInstantStatus.Finished && data.rating?.mustRating == true
        findViewById<View>(R.id.btnRating).visibility = if (mustRate) View.VISIBLE else View.GONE
    }

    companion object {
        /** Entry point of app.booking.DispatchConsumer (case 21). */
        @JvmStatic
        fun invokeCallback(callback: (Any?) -> Any?, value: Any?) {
            // The value is passed through unchanged, and whatever the callback returns is dropped.
            callback(value)
        }

        /** A launched screen's result code (app.appointment.ActionDispatcher 5): on RESULT_OK the screen is built again. */
        @JvmStatic
        fun handleActivityResult(activity: BriveVelAfterSubmitActivity, resultCode: Int?) {
            // A null result code is not RESULT_OK, so nothing happens. recreate runs onCreate
            // again, which reloads the detail.
            if (resultCode == Activity.RESULT_OK) activity.recreate()
        }

        /**
         * Builds the intent this screen reads in onCreate; the id is stored as a Long to match
         * getLongExtra.
         */
        @JvmStatic
        fun newIntent(context: Context, id: Long): Intent =
            Intent(context, BriveVelAfterSubmitActivity::class.java).putExtra("id", id)
    }
}
