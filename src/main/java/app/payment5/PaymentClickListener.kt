/*
 * Handles payment-screen clicks, with the constructor's type choosing the action: clear the
 * voucher, open the voucher, promotion or method screens, or validate and pay. The last branch
 * passes the selected method to the fragment's listener only if no check blocked it.
 */
package app.payment5

import android.view.View
import extensions.hideSoftKeyboard as hideKeyboard
import app.attrs.showToastMessage
import app.promotion3.InputPromoMetaData
import payment.BasePaymentActivity
import vn.fenmelio.velsaren.ai.R

class PaymentClickListener(
    private val fragment: PaymentMethodFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Drops the applied voucher, then refreshes the voucher UI to the unapplied state.
                fragment.viewModel.appliedVoucher = null
                fragment.applyVoucherState(false)
            }


            1 -> {
                fragment.voucherLauncher.launch(Unit)
            }

            2 -> {
                val viewModel = fragment.viewModel
                // Rebuilt from the current products and service type before launch; the applied
                // voucher code goes along, or null if none.
                viewModel.voucherRequest =
                    fragment.buildVoucherRequestWithDefaults(viewModel.selectedProducts, viewModel.serviceType)
                fragment.promotionLauncher.launch(
                    InputPromoMetaData(
                        viewModel.appliedVoucher?.promoMixVoucherCode,
                        viewModel.voucherRequest
                    )
                )
            }

            3 -> {
                view.hideKeyboard()
                // A null group list goes as empty; type is null if the fragment has no arguments.
                fragment.paymentLauncher.launch(
                    MethodPaymentInputMetaData(
                        fragment.viewModel.paymentGroups.orEmpty(),
                        fragment.arguments?.getString("type")
                    )
                )

            }

            else -> {
                var isOnClickOk = true
                // Non-numeric or exactly zero input is rejected, e.g. "abc" gives null; negatives
                // pass.
                val amount = fragment.getInputAmount(true).toDoubleOrNull()
                if (amount == null || amount == 0.0) {
                    fragment.activity?.showToastMessage(fragment.getString(R.string.input_payment_amount))
                    fragment.binding.txtAmount.requestFocus()
                    isOnClickOk = false
                } else if (fragment.viewModel.selectedPaymentMethod == null) {
                    // With no method chosen, the dialog opens instead of paying.
                    fragment.openPromoDialog()
                    isOnClickOk = false
                } else if (fragment.viewModel.selectedPaymentMethod?.parentCode == "VelsaRen") {
                    val wallet = fragment.viewModel.selectedPaymentMethod?.wallet
                    // Only for the VelsaRen wallet: a balance below the amount shows a confirm
                    // dialog instead of paying. A null total throws here.
                    if (wallet != null && wallet.total!! < amount && fragment.requireActivity() is BasePaymentActivity
                    ) {
                        isOnClickOk = false
                        (fragment.requireActivity() as BasePaymentActivity).showConfirmDialog()
                    }
                }
                // E.g. wallet total 150.0 and amount 100.0 reaches here and pays; 50.0 stops at
                // the confirm dialog.
                if (isOnClickOk) {
                    fragment.listener?.invoke(fragment.viewModel.selectedPaymentMethod)
                }
            }
        }
    }
}
