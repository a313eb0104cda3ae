/*
 * Asks the user to confirm identity details from a ConfirmInfo passed through the arguments. The
 * clinic name goes into an HTML prompt, with the customer's name, birth date, email and address
 * below it. Cancel and OK both call checkUser on a HealthProfileViewModel scoped to this dialog,
 * passing false or true. The dialog closes only when that model reports an error or a load result.
 * While the request runs, the loading flag drives the host activity's progress indicator, and the
 * dialog is made non-cancelable on resume so back presses and outside taps cannot close it.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.click.BaseActivity
import extensions.preventDoubleClick
import app.viewmodel.HealthProfileViewModel
import binding.IdentityVerificationBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ConfirmInfo

class IdentityVerificationDialog : BaseDialogFragment() {

    private var _binding: IdentityVerificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: IdentityVerificationBinding
        get() = _binding!!

    private var info: ConfirmInfo? = null
    private var viewModel: HealthProfileViewModel? = null
    private var confirmed: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IdentityVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
        addObserver()
    }

    override fun onResume() {
        super.onResume()
        // With cancel disabled, the only ways out are the error and loadResult observers below.
        isCancelable = false
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView() {
        info = arguments?.getParcelable(VERIFY_INFO)
        binding.apply {
            tvClinic.text = HtmlCompat.fromHtml(
                getString(R.string.update_your_info).format(info?.clinicName),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            tvName.text = info?.customerName
            tvDOB.text = info?.dob
            tvEmail.text = info?.email
            tvAddress.text = info?.fullAddress
        }
    }

    private fun setEvent() {
        binding.btnCancel.setOnClickListener { view -> onCancelClick(view) }
        binding.btnOK.setOnClickListener { view -> onConfirmClick(view) }
    }

    private fun onCancelClick(view: View) {
        view.preventDoubleClick()
        confirmed = false
        viewModel?.checkUser(false)
    }

    private fun onConfirmClick(view: View) {
        view.preventDoubleClick()
        confirmed = true
        viewModel?.checkUser(true)
    }

    private fun addObserver() {
        // ViewModelProvider(this) scopes the model to this dialog, and the observers use
        // viewLifecycleOwner so they stop with the view. setEvent runs first, but clicks cannot
        // arrive before onViewCreated returns, so viewModel is set by the time a handler needs it.
        viewModel = ViewModelProvider(this).get(HealthProfileViewModel::class.java).apply {

            // Only a BaseActivity host can show the loader; with any other host, loading changes
            // are not shown.
            loading?.observe(viewLifecycleOwner) { loading ->
                if (requireActivity() is BaseActivity) {
                    (requireActivity() as BaseActivity).also {
                        if (loading) it.showLoading() else it.hideLoading()
                    }
                }
            }

            error?.observe(viewLifecycleOwner) { _ ->
                dismiss()
            }

            loadResult?.observe(viewLifecycleOwner) { loadResult ->
                dismiss()
            }
        }
    }

    companion object {
        private const val VERIFY_INFO = "verify_info"

        /** Entries of OwnerClickListener (0 cancel, 1 confirm). */
        @JvmStatic
        fun onCancelClick(dialog: IdentityVerificationDialog, view: View) = dialog.onCancelClick(view)

        @JvmStatic
        fun onConfirmClick(dialog: IdentityVerificationDialog, view: View) = dialog.onConfirmClick(view)
        fun create(info: ConfirmInfo?): IdentityVerificationDialog {
            return IdentityVerificationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(VERIFY_INFO, info)
                }
            }
        }
    }
}
