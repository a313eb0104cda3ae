package vn.fenmelio.velsaren.view.wallet.payment.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.attrs.showToastMessage
import app.payment5.MethodPaymentInputMetaData
import app.ui.click.BaseFragment
import contracts.ResultContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.payment.model.PaymentMethod
import vn.fenmelio.velsaren.view.pin.ClickDispatcher

/**
 * Second step of PaymentActivity: shows the clinic of the scanned QR code, takes the amount and
 * starts the payment with the chosen (or last used) payment method. The method is chosen in the payment method
 * picker (MethodPaymentAvailableActivity, ResultContract 2, as PaymentMethodFragment opens it) from the clinic's
 * payment groups.
 */
class ConfirmPaymentFragment : BaseFragment() {
    private var edtAmount: EditText? = null

    private val methodLauncher = registerForActivityResult(ResultContract(2)) { picked ->
        (picked as PaymentMethod?)?.let {
            (requireActivity() as PaymentActivity).setPaymentMethod(it)
            requireView().findViewById<TextView>(R.id.tvPaymentMethod).text = it.name
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = (requireActivity() as PaymentActivity).viewModel.preTransInfo
        view.findViewById<TextView>(R.id.tvClinicName).text = info?.clinic?.name
        edtAmount = view.findViewById(R.id.edtAmount)
        view.findViewById<TextView>(R.id.tvPaymentMethod).setOnClickListener {
            methodLauncher.launch(MethodPaymentInputMetaData(info?.groupPaymentMethods.orEmpty(), "PayByQRCode"))
        }
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener(ClickDispatcher(17, this, btnConfirm))
    }

    companion object {
        /** Confirm button, through vn.fenmelio.velsaren.view.pin.ClickDispatcher 17. */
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
            if (method == null) {
                activity.showToastMessage(fragment.getString(R.string.select_payment_method))
                return
            }
            activity.startTransaction(button, amount.toString(), method, info, info?.clinic?.id, info?.clinic?.clientId)
        }
    }
}
