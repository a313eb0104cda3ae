/*
 * Shows a voucher in a dialog. create packs a NotificationData into the arguments under
 * VOUCHER_DATA. Once the view exists, bindViews reads it back to fill the code and an HTML
 * description, and bindClickListeners wires the two buttons. Copy puts the voucher code on the
 * system clipboard, dismisses the dialog and shows a toast, while close only dismisses. The
 * companion's static entries forward to the same private handlers, so both routes behave the same.
 */
package app.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.attrs.ToastUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.NotificationData

class DialogActions : BaseDialogFragment() {

    private var voucherData: NotificationData? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_voucher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindClickListeners(view)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the window background leaves only the layout's own drawable visible around the
        // content. It is set on resume, once the dialog window exists.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun bindViews(view: View) {
        // The voucher is kept in a field because onCopyClick reads it again later. A missing
        // argument leaves the code view empty.
        voucherData = arguments?.getParcelable(VOUCHER_DATA)

        val tvCode = view.findViewById<TextView>(R.id.tvCode)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)

        tvCode.text = voucherData?.voucherCode

        val pkgName = voucherData?.dorviNorServiceName
        val clinicName = voucherData?.collaboratorName

        // The string resource takes two format arguments, package name first and clinic name
        // second. The result is then parsed as HTML, so markup in the resource renders as styled
        // text.
        tvDesc.text = HtmlCompat.fromHtml(
            getString(R.string.voucher_description).format(pkgName, clinicName),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    private fun bindClickListeners(view: View) {
        view.findViewById<View>(R.id.btnClose).setOnClickListener { view -> onCloseClick(view) }
        view.findViewById<View>(R.id.btnCopy).setOnClickListener { view -> onCopyClick(view) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCopyClick(view: View) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copiedValue = voucherData?.voucherCode
        // The clip label is the argument key string, and the clip text is the voucher code.
        clipboard.setPrimaryClip(ClipData.newPlainText(VOUCHER_DATA, copiedValue))
        dismiss()

        // Hiển thị thông báo
        activity?.let { currentActivity ->
            ToastUtils.showToast(currentActivity, getString(R.string.copied))
        }
    }

    companion object {
        private const val VOUCHER_DATA = "VOUCHER_DATA"

        // Entry points used by DialogClickListener.
        @JvmStatic
        fun onCloseClick(dialog: DialogActions, view: View) = dialog.onCloseClick(view)

        @JvmStatic
        fun onCopyClick(dialog: DialogActions, view: View) = dialog.onCopyClick(view)

        fun create(data: NotificationData?): DialogActions {
            return DialogActions().apply {
                arguments = Bundle().apply {
                    putParcelable(VOUCHER_DATA, data)
                }
            }
        }
    }
}
