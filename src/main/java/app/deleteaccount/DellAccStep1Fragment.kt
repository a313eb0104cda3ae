/*
 * Shows the fetched deletion reasons in a selectable list and decides whether the flow may move
 * on. isTermsStep asks the adapter to validate the selection, and the adapter's answer arrives in
 * onCancelResult, which saves the chosen status on the activity-scoped view model and sets the
 * shared holder that isTermsStep then returns.
 */
package app.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cancel.dialog.CancelReasonAdapter
import app.result.SuccessResult
import lambdas.AppConfig
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CanceledStatus

/**
 * First delete-account step: the user picks why the account is deleted, from the reasons the
 * shared DeleteAccountViewModel fetched. A valid reason is kept on the view model and leads on to
 * the terms step.
 */
class DellAccStep1Fragment : BaseStepFragment() {
    /**
     * Scoped to the activity, so every step fragment gets the same view model instance; it is
     * resolved on first use, which needs the fragment attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[DeleteAccountViewModel::class.java] }
    private val adapter = CancelReasonAdapter()

    override fun getFlowKey(): String = "step1"

    override fun getStepName(): String = ""

    override fun isTermsStep(): Boolean {
        val accepted = AppConfig()
        @Suppress("UNCHECKED_CAST")
        adapter.validate(ValueCallbackDispatcher(0, accepted, this) as android.webkit.ValueCallback<Pair<*, *>>)
        // Read right after validate returns, so only a callback that ran before then can make this
        // true.
        return accepted.element
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dell_acc_step1, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rclReasons).adapter = adapter
        adapter.setSelectionListener { adapter.selectItem(it) }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; states
        // other than SuccessResult leave the list as it is.
        viewModel.fetchResultLive.observe(viewLifecycleOwner) {
            if (it is SuccessResult) adapter.load((it.value as ReasonsAndTerms).reasons)
        }
    }

    companion object {
        /** The adapter's answer: a status with 0, or null with the message to show. */
        @JvmStatic
        fun onCancelResult(accepted: AppConfig, fragment: DellAccStep1Fragment, result: Pair<*, *>) {
            val status = result.first as CanceledStatus?
            val messageRes = (result.second as Number).toInt()
            // For example (status, 0) saves the status and accepts, while (null, id) or (status,
            // non-zero id) shows that string id as a toast and leaves accepted untouched.
            if (status != null && messageRes == 0) {
                fragment.viewModel.setCanceledStatus(status)
                accepted.element = true
            } else {
                Toast.makeText(fragment.requireContext(), fragment.getString(messageRes), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
