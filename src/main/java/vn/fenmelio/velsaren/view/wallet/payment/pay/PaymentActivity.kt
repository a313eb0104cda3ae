package vn.fenmelio.velsaren.view.wallet.payment.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.attrs.showToastMessage
import dialogs.ErrorQrDialog
import payment.BasePaymentActivity
import payment3.PaymentResultFragment
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.payment.model.PaymentMethod
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse
import vn.fenmelio.velsaren.payment.model.QrCode
import vn.fenmelio.velsaren.payment.model.TransactionResponse

/**
 * Pay by QR from the wallet tab: ScanQrFragment reads the clinic's QR code and loads its
 * pre-transaction info, then ConfirmPaymentFragment takes the amount and pays through the
 * BasePaymentActivity flow. Back returns from the confirm step to the scan, or leaves.
 */
class PaymentActivity : BasePaymentActivity() {
    /** The scanned code (ScanQrFragment). */
    var qrCode: QrCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_payment)
        findViewById<View>(R.id.btnBack)?.setOnClickListener { onPaymentClick(this, it) }
        viewModel.result.observe(this) {
            viewModel.preTransInfo = it as PreTransInfoResponse
            show(ConfirmPaymentFragment())
        }
        if (savedInstanceState == null) show(ScanQrFragment())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
    }

    private fun isConfirmStep() = supportFragmentManager.findFragmentById(R.id.flContainer) is ConfirmPaymentFragment

    /** Scan again, after a QR code that could not be read or checked. */
    fun showQrError() {
        val dialog = ErrorQrDialog()
        dialog.setListener(object : ErrorQrDialog.ErrorQrListener {
            override fun onRetry() {
                show(ScanQrFragment())
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    /** Cash and transfer take no gateway: the result page, the payment completed (the compiled BasePaymentActivity's callbacks, TransactionObserver 6 and 7). */
    override fun onConfirmPayment(method: PaymentMethod) = onPaymentSuccess(TransactionResponse(status = "Completed"))

    override fun onPaymentCancelled() {
        hideLoading()
    }

    override fun onPaymentError(error: Throwable) {
        hideLoading()
        if (isConfirmStep()) showToastMessage(error.message) else showQrError()
    }

    /** The result page (PaymentResultFragment): the clinic, the amount, the method and the transaction's status. */
    override fun onPaymentSuccess(result: TransactionResponse) {
        hideLoading()
        setResult(RESULT_OK)
        val page = PaymentResultFragment()
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, page).commitNow()
        page.showPaymentResult(viewModel.preTransInfo, viewModel.selectedPaymentMethod, qrCode,
            transactionState?.transAmount?.toLong()?.toString(), result)
    }

    override fun onPaymentRequired(method: PaymentMethod) {
        hideLoading()
        showConfirmDialog()
    }

    companion object {
        /** Back button (also selection.SelectClickListener 20). */
        @JvmStatic
        fun onPaymentClick(activity: PaymentActivity, view: View) {
            if (activity.isConfirmStep()) activity.show(ScanQrFragment()) else activity.finish()
        }
    }
}
