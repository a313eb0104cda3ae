/*
 * Runs a multi-step account deletion screen: step fragments are swapped into one container, and
 * the Proceed button moves through them until the last step asks the view model to delete the
 * account. currentStep mirrors the fragment on screen; proceed() moves it forward and
 * onBackPressed() pops the fragment back stack and looks the step up again. The view model's
 * delete result is observed. On success, local session and database state are cleared and the app
 * restarts at MainActivity. On a refused deletion, a warning dialog's listener either dials a
 * number or opens a follow-up activity.
 */
package vn.fenmelio.velsaren.view.endgame

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import app.deleteaccount.BaseStepFragment as DeleteAccountStepFragment
import app.deleteaccount.DeleteAccountOtpFragment
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.DellAccStep1Fragment
import app.deleteaccount.TermsAgreementFragment
import app.payment4.AppUtils
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.PaymentState
import app.result.SuccessResult
import app.attrs.ToastUtils
import app.ui.click.BaseActivity
import app.ui.dialog.DeleteAccountWarningDialog
import app.event.UserPreferences

import binding.ActivityDeleteAccountBinding

import conversation.ConversationLoader

import util.ViewUtils.onViewClicked

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.vaccine.DeleteAccountResponse
import vn.fenmelio.velsaren.repository.local.AppDatabase
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity
import vn.fenmelio.milatro.MyMilatro

class DeleteAccountActivity : BaseActivity() {
    /**
     * Assigned only in onCreate once every required view is found; the click handlers and
     * observers all read it, so none of them may run before that.
     */
    private lateinit var binding: ActivityDeleteAccountBinding
    /**
     * The step fragment last put on screen; proceed() does nothing while it is null, and
     * onBackPressed() finishes the activity when it has no step name.
     */
    private var currentStep: DeleteAccountStepFragment? = null

    /**
     * Resolved through ViewModelProvider on first use, so the instance is scoped to this activity
     * and its LiveData outlives configuration changes.
     */
    private val viewModel: DeleteAccountViewModel by lazy {
        ViewModelProvider(this)[DeleteAccountViewModel::class.java]
    }

    /**
     * Routes the toolbar arrow through the overridden onBackPressed so that the step tracking and
     * button label reset also happen for it.
     */
    private fun onBackClick(view: View) {
        onViewClicked(view)
        onBackPressed()
    }
    private fun onCallClick(view: View) {
        onViewClicked(view)
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:19000000")))
    }
    /**
     * Leaves the whole flow at once, whatever step is showing, without going through the
     * back-stack handling.
     */
    private fun onCloseClick(view: View) {
        onViewClicked(view)
        finish()
    }
    private fun onProceedClick(view: View) {
        onViewClicked(view)
        proceed()
    }

    /**
     * Every step, the first one included, is added to the back stack, so each back press pops
     * exactly one step. The tag comes from the fragment's flow key.
     */
    private fun showStep(fragment: DeleteAccountStepFragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainerView, fragment, fragment.getFlowKey())
            addToBackStack(null)
        }.commit()
    }

    // Moves on to the next step, or submits the deletion from the last one.
    fun proceed() {
        // Clicks before a step is set are ignored.
        val step = currentStep ?: return
        // A terms step is followed by the terms agreement fragment. The call icon is hidden but
        // still takes layout space.
        if (step.isTermsStep()) {
            binding.icCall.visibility = View.INVISIBLE
            val fragment = TermsAgreementFragment()
            showStep(fragment)
            currentStep = fragment
            return
        }

        // When the step reports the terms as not accepted, deletion is requested only if its input
        // validates. Otherwise the OTP step is shown, and the button gets the label used for
        // confirming deletion.
        if (!step.validateTermsAccepted()) {
            if (step.validateInput()) {
                viewModel.deleteAccount()
            }
        } else {
            val fragment = DeleteAccountOtpFragment()
            showStep(fragment)
            currentStep = fragment
            binding.btnProceed.text = "Đồng ý xóa"
        }
    }

    /**
     * Resets the Proceed label, because only the OTP step sets a different one.
     */
    override fun onBackPressed() {
        val currentFlowKey = currentStep?.getStepName()
        binding.btnProceed.text = "Tiếp theo"
        // With no step name there is nothing to return to, so the activity finishes instead of
        // popping the back stack.
        if (currentFlowKey.isNullOrEmpty()) {
            finish()
            return
        }
        super.onBackPressed()
        // After the pop, the step is looked up by the name read before the pop and cast to the
        // base step type.
        currentStep = supportFragmentManager.findFragmentByTag(currentFlowKey) as DeleteAccountStepFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnTouchHideKeyboard(false)
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        val rootView = layoutInflater.inflate(R.layout.activity_delete_account, null, false)
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnCancel)
        // Each required view is checked in turn: btnCancel, btnProceed, fragmentContainerView,
        // header_bar, icCall, tv_title. The id of the first one missing becomes missingViewId. If
        // all are present, setup runs and returns early, so the throw below is reached only on a
        // missing view. For example, without btnProceed, missingViewId is R.id.btnProceed.
        val missingViewId = if (btnCancel != null) {
            val btnProceed = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnProceed)
            if (btnProceed != null) {
                val fragmentContainerView = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.fragmentContainerView)
                if (fragmentContainerView != null) {
                    val headerBar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.header_bar)
                    if (headerBar != null) {
                        val icCall = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icCall)
                        if (icCall != null) {
                            val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title)
                            if (tvTitle != null) {
                                val view = rootView as LinearLayout
                                binding = ActivityDeleteAccountBinding(view, btnCancel, btnProceed, headerBar, icCall)
                                setContentView(view)

                                binding.headerBar.setNavigationOnClickListener { onBackClick(it) }
                                binding.icCall.setOnClickListener { onCallClick(it) }
                                binding.btnCancel.setOnClickListener { onCloseClick(it) }
                                binding.btnProceed.setOnClickListener { onProceedClick(it) }

                                // The first step is shown before the observers are attached, so
                                // currentStep is set before any click can reach proceed().
                                val initialStep = DellAccStep1Fragment()
                                showStep(initialStep)
                                currentStep = initialStep

                                // Results of fetchData() go straight to the base activity's
                                // default handler.
                                viewModel.fetchResultLive.observe(this) {
                                    defaultExceptionHandler<Any>(it)
                                }

                                viewModel.deleteResultLive.observe(this) {
                                    when (it) {
                                        // Empty, network-error and error results are shown to the
                                        // user as a short message.
                                        EmptyResult -> { ToastUtils.showToast(this, this.getString(R.string.no_data)) }
                                        NetworkErrorResult -> { ToastUtils.showToast(this, this.getString(R.string.no_network_connection)) }
                                        is ErrorResult -> { ToastUtils.showToast(this, it.message) }
                                        is SuccessResult -> {
                                            val response = it.data as DeleteAccountResponse
                                            // A response that reports failure opens the warning
                                            // dialog. return@observe then skips all of the cleanup
                                            // below.
                                            if (!response.isSuccess) {
                                                DeleteAccountWarningDialog.companion.create().apply {
                                                    setListener(ResultDialogListener(this@DeleteAccountActivity, it))
                                                }.show(this.supportFragmentManager, "")
                                                return@observe
                                            }
                                            // Clear the local session and data, then restart at the main screen.
                                            val acc = UserPreferences.recentItems
                                            AppUtils.getAppSettings(this)
                                            UserPreferences.clearSession()
                                            MyMilatro.disconnect()
                                            AppUtils.scheduleEraseCallLog(this)

                                            // deleteAll() is subscribed with empty success and
                                            // error callbacks, so a failed delete passes silently
                                            // and navigation goes on.
                                            val database = AppDatabase.getInstance(this)
                                            val dao = database.accountDao()
                                            dao.deleteAll().subscribe({}, {})

                                            ConversationLoader.postConversationsChanged()
                                            val intent = Intent(this, MainActivity::class.java)
                                            // NEW_TASK together with CLEAR_TASK drops this task's
                                            // activities, so back cannot return to the deletion
                                            // screens.
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            startActivity(intent)
                                        }
                                        else -> {}
                                    }
                                }
                                // Called after both observers are attached.
                                viewModel.fetchData()
                                return
                            }
                            R.id.tv_title
                        } else {
                            R.id.icCall
                        }
                    } else {
                        R.id.header_bar
                    }
                } else {
                    R.id.fragmentContainerView
                }
            } else {
                R.id.btnProceed
            }
        } else {
            R.id.btnCancel
        }
        // Turns the missing id into its resource name for the exception message.
        val missingId = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * It is created only in the SuccessResult branch, so the cast in onSecondaryAction holds for
     * every listener built here.
     */
    private class ResultDialogListener(
        private val activity: DeleteAccountActivity,
        private val result: PaymentState
    ) : DeleteAccountWarningDialog.DeleteAccountListener {

        /**
         * Both actions finish the activity after launching their target.
         */
        override fun onPrimaryAction() {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:19000000")))
            activity.finish()
        }

        /**
         * The response's mkServiceInvId is converted to Long and passed to
         * BriveVelAfterSubmitActivity.newIntent.
         */
        override fun onSecondaryAction() {
            activity.startActivity(
                BriveVelAfterSubmitActivity.newIntent(
                    activity,
                    ((result as SuccessResult).data as DeleteAccountResponse).mkServiceInvId.toLong()
                )
            )
            activity.finish()
        }
    }

    companion object {
        /** The click handlers under the names app.deleteaccount.DeleteAccountClickListener uses. */
        @JvmStatic fun handleBackClick(a: DeleteAccountActivity, v: View) = a.onBackClick(v)
        @JvmStatic fun handleCallClick(a: DeleteAccountActivity, v: View) = a.onCallClick(v)
        @JvmStatic fun handleCloseClick(a: DeleteAccountActivity, v: View) = a.onCloseClick(v)
        @JvmStatic fun handleProceedClick(a: DeleteAccountActivity, v: View) = a.onProceedClick(v)
    }

    /** Rx callbacks of the delete result (endgame.ActionConsumer 0, ActionRunnable 0). */
    object DeleteResultObserver {
        /**
         * Calls the given callback with the value and discards its return; triggerNoOp does
         * nothing at all.
         */
        @JvmStatic fun dispatchResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun triggerNoOp() {}
    }
}
