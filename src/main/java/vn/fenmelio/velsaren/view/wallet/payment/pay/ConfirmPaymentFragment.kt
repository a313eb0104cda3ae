package vn.fenmelio.velsaren.view.wallet.payment.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.attrs.showToastMessage
import app.ui.click.BaseFragment
import vn.fenmelio.velsaren.ai.R

/**
 * Second step of PaymentActivity: shows the clinic of the scanned QR code, takes the amount and
 * starts the payment with the chosen (or last used, or first enabled) payment method.
 */
class ConfirmPaymentFragment : BaseFragment() {
    private var edtAmount: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = (requireActivity() as PaymentActivity).viewModel.preTransInfo
        view.findViewById<TextView>(R.id.tvClinicName).text = info?.clinic?.name
        edtAmount = view.findViewById(R.id.edtAmount)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener { onConfirmButtonClick(this, btnConfirm, it) }
    }

    companion object {
        /** Confirm button (also vn.fenmelio.velsaren.view.pin.ClickDispatcher 17). */
        @JvmStatic
        fun onConfirmButtonClick(fragment: ConfirmPaymentFragment, button: Button, view: View) {
            val activity = fragment.requireActivity() as PaymentActivity
            val amount = fragment.edtAmount?.text?.toString()?.filter { it.isDigit() }?.toLongOrNull()
            if (amount == null || amount == 0L) {
                activity.showToastMessage(fragment.getString(R.string.input_payment_amount))
                return
            }
            val info = activity.viewModel.preTransInfo
            val method = activity.viewModel.selectedPaymentMethod ?: info?.lastPaymentMethod
                ?: info?.paymentMethods?.firstOrNull { !it.isDisable }
            if (method == null) {
                activity.showToastMessage(fragment.getString(R.string.select_payment_method))
                return
            }
            activity.startTransaction(button, amount.toString(), method, info, info?.clinic?.id, info?.clinic?.clientId)
        }
    }
}
