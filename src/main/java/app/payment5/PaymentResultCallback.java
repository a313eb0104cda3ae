/*
 * Receives results from launched screens and applies them to a payment-method fragment, with kind
 * choosing the handler: 0 takes a voucher code string, 1 takes a promotion selection, and any
 * other value takes a chosen payment method. Voucher and method results end by calling
 * applyVoucher on the fragment's view model. Promotion results rewrite the shared PromotionState
 * before asking the fragment to recheck promotions. The fragment's binding and view model must be
 * ready when a result arrives.
 */
package app.payment5;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.promotion3.OutputPromoMetaData;
import app.promotion3.PromotionState;
import app.event.AppGlobals;
import binding.PaymentFragmentBinding;
import binding.VoucherApplyBinding;
import vn.fenmelio.velsaren.model.enum_.BusinessServiceType;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentResultCallback implements ActivityResultCallback {
    public final int kind;
    public final PaymentMethodFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        switch (kind) {
            case 0: {
                String str = (String) result;
                // read only for its class-initialization side effect
                int initMarker = PaymentMethodFragment.NO_FLAGS;
                if (str != null) {
                    PaymentFragmentBinding paymentFragmentBinding = paymentMethodFragment.binding;
                    VoucherApplyBinding voucherApplyBinding = paymentFragmentBinding.containerVoucher;
                    // The text is written into the field first and then read back, so the applied
                    // code is whatever the field holds after setText.
                    voucherApplyBinding.edtVoucher.setText(str);
                    VoucherRequest voucherRequest2 = paymentMethodFragment.getViewModel().voucherRequest;
                    // Without a voucher request built earlier there is nothing to apply the code
                    // against, so it is only shown in the field.
                    if (voucherRequest2 != null) {
                        paymentMethodFragment.getViewModel().applyVoucher(voucherApplyBinding.edtVoucher.getText().toString(), voucherRequest2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                OutputPromoMetaData outputPromoMetaData = (OutputPromoMetaData) result;
                // read only for its class-initialization side effect
                int initMarker = PaymentMethodFragment.NO_FLAGS;
                // A null result clears all stored voucher codes; a result with a null code stores
                // an empty string instead of being skipped.
                if (outputPromoMetaData == null) {
                    PromotionState.INSTANCE.clearVoucherCodes();
                } else {
                    PromotionState promotionState = PromotionState.INSTANCE;
                    String voucherCode = outputPromoMetaData.getVoucherCode();
                    if (voucherCode == null) {
                        voucherCode = "";
                    }
                    PromotionState.addVoucherCodeWithDefaults(promotionState, voucherCode, false, 2, null);
                }
                // Runs on both branches, so the fragment rechecks promotions after the stored
                // codes change.
                paymentMethodFragment.checkPromotion2();
                return;
            }
            default: {
                PaymentMethod paymentMethod = (PaymentMethod) result;
                // read only for its class-initialization side effect
                int initMarker = PaymentMethodFragment.NO_FLAGS;
                // This is computed before selectedPaymentMethod is replaced below, or the
                // comparison would always match. isLoaded becomes true when the pick differs from
                // the current selection, including a null pick while something is selected.
                paymentMethodFragment.isLoaded = true ^ Intrinsics.areEqual(paymentMethod, paymentMethodFragment.getViewModel().selectedPaymentMethod);
                if (paymentMethod != null) {
                    PaymentFragmentBinding paymentFragmentBinding2 = paymentMethodFragment.binding;
                    paymentFragmentBinding2.viewPaymentMethod.setSelectedMethod(paymentMethod);
                    paymentMethodFragment.getViewModel().selectedPaymentMethod = paymentMethod;
                    PromotionState promotionState2 = PromotionState.INSTANCE;
                    // The stored voucher is reapplied only when a non-blank first code exists, so
                    // the voucher is rechecked against the newly chosen method.
                    if (!StringsKt.isBlank(promotionState2.getFirstVoucherCode())) {
                        PaymentViewModel viewModel = paymentMethodFragment.getViewModel();
                        ArrayList arrayList = viewModel.selectedProducts;
                        BusinessServiceType businessServiceType = viewModel.serviceType;
                        // For OrderRequestRetail, AppGlobals.currentStatus must parse as an int or
                        // parseInt throws. Pending items are sent only for MKOrderCallInstant;
                        // other types get an empty list.
                        VoucherRequest buildVoucherRequest = paymentMethodFragment.buildVoucherRequest(arrayList, businessServiceType, businessServiceType == BusinessServiceType.OrderRequestRetail ? Integer.valueOf(Integer.parseInt(AppGlobals.currentStatus)) : null, viewModel.serviceType == BusinessServiceType.MKOrderCallInstant ? viewModel.pendingItems : new ArrayList());
                        // Stored on the view model so a later voucher result in kind 0 reuses this
                        // request.
                        viewModel.voucherRequest = buildVoucherRequest;
                        viewModel.applyVoucher(promotionState2.getFirstVoucherCode(), buildVoucherRequest);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public PaymentResultCallback(PaymentMethodFragment paymentMethodFragment, int kind) {
        this.kind = kind;
        this.fragment = paymentMethodFragment;
    }
}
