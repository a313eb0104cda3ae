/*
 * Shows a non-cancelable confirmation popup about activating a service, with its text and buttons
 * chosen by the arguments given to newInstance. newInstance packs a package name, a doctor name
 * and an optional MKProductTypeEnum into the fragment arguments. onViewCreated reads the two names
 * back and calls bindContent, which fills the views and wires the buttons. The ClickListener set
 * through setClickListener lives only in this instance's field, so a fragment rebuilt from its
 * arguments has no listener, and its buttons then only dismiss it.
 */
package app.marketplace

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.ui.dialog.BaseDialogFragment
import binding.PopupActiveServiceBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.marketplace.MKProductTypeEnum

class ActiveServiceDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; vb throws if it is read before the layout is inflated.
     */
    private var binding: PopupActiveServiceBinding? = null
    private val vb get() = binding!!
    private var listener: ClickListener? = null
    /**
     * Both names default to empty; when both stay empty, bindContent shows the generic message
     * instead of the purchase text.
     */
    private var doctorName = ""
    private var packageName = ""

    companion object {
        /**
         * Null names are stored as null and later read back as "", and a null
         * modeDisplayForSpecialType makes bindContent take its default branch.
         */
        fun newInstance(packageName: String?, doctorName: String?, modeDisplayForSpecialType: MKProductTypeEnum? = null): ActiveServiceDialog {
            val args = Bundle()
            args.putString("name_package", packageName)
            args.putString("doctor_name", doctorName)
            args.putSerializable("modeDisplayForSpecialType", modeDisplayForSpecialType)
            val dialog = ActiveServiceDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * onFirstAction comes from either cancel-style button and onSecondAction from the activation
     * button, while the close icon calls neither.
     */
    interface ClickListener {
        fun onFirstAction()
        fun onSecondAction()
    }

    fun setClickListener(onClickButton: ClickListener) {
        this.listener = onClickButton
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept before the root is returned so that bindContent, run from
        // onViewCreated, can reach the views through vb.
        return PopupActiveServiceBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        // Full-width window with a transparent background, so the layout draws its own backdrop.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The back key cannot cancel the dialog, which leaves the buttons and the close icon as
        // the ways to leave it.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doctorName = arguments?.getString("doctor_name") ?: ""
        packageName = arguments?.getString("name_package") ?: ""
        bindContent()
    }

    private fun bindContent() {
        with(vb) {
            // Only the case where both names are empty gets the short message with the left button
            // hidden; a single non-empty name already selects the detailed branch.
            if (doctorName == "" && packageName == "") {
                tvFirstMessage.text = getString(R.string.tv_ban_can_kick_hoat_dich_vu)
                secondMessage.isVisible = false
                containerLeftBtn.isVisible = false
            } else {
                // API 33 and later use the typed getSerializable; older versions use the untyped
                // call with a nullable cast, so a missing value yields null rather than throwing.
                val modeDisplayForSpecialType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable("modeDisplayForSpecialType", MKProductTypeEnum::class.java)
                } else {
                    arguments?.getSerializable("modeDisplayForSpecialType") as MKProductTypeEnum?
                }
                containerLeftBtn.isVisible = true
                // HealthCareService swaps btnCancel for btnCancelSpecialStyle and hides the second
                // message, and every other value, null included, shows the purchase text with the
                // plain cancel button.
                when (modeDisplayForSpecialType) {
                    MKProductTypeEnum.HealthCareService -> {
                        tvTitle.text = getString(R.string.active_healthcare_title)
                        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        tvTitle.setTypeface(null, Typeface.BOLD)
                        tvFirstMessage.text = getString(R.string.active_healthcare_content)
                        secondMessage.isVisible = false
                        btnCancel.isVisible = false
                        btnCancelSpecialStyle.isVisible = true
                    }
                    else -> {
                        // The package name is shown in a set color and the doctor name in bold,
                        // parsed in legacy HTML mode.
                        tvFirstMessage.text = HtmlCompat.fromHtml(
                            "Bạn đã mua ".plus("<font color='#3270bc'>$packageName</font>").plus(" của ").plus("<b>$doctorName</b>"),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        secondMessage.isVisible = true
                        btnCancel.isVisible = true
                        btnCancelSpecialStyle.isVisible = false
                    }

                }
            }

            // Each action button reports to the listener first and then dismisses, and with no
            // listener set it only dismisses.
            btnActiveService.setOnClickListener {
                listener?.onSecondAction()
                dismiss()
            }
            btnCancel.setOnClickListener {
                listener?.onFirstAction()
                dismiss()
            }
            btnCancelSpecialStyle.setOnClickListener {
                listener?.onFirstAction()
                dismiss()
            }
            // Closing through the icon dismisses without notifying the listener.
            imgClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
