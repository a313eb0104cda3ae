/*
 * Callback for a PaymentState. On a SuccessResult, it builds a PaymeController for the OTP
 * activity from the carried PaymeInfo. It then loads payment configs, with PaymentResultHandler as
 * the continuation.
 */
package vn.fenmelio.velsaren.view.activity;

import paymesetup.PaymeControllerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.clipboard.PaymeController;

import app.payment5.PaymentUtils;

import app.result.PaymentState;
import app.result.SuccessResult;

import vn.fenmelio.velsaren.payment.model.PaymeInfo;

final class PaymentResponseHandler extends Lambda implements Function1 {
    final OTPActivity activity;

    public PaymentResponseHandler(OTPActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((PaymentState) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(PaymentState res) {
        // Every other state is ignored; the cast below requires a SuccessResult value to be a
        // PaymeInfo.
        if (res instanceof SuccessResult) {
            PaymeController controller = PaymeControllerFactory.create((PaymeInfo) ((SuccessResult) res).value, this.activity);
            OTPActivity activity = this.activity;
            PaymentUtils.loadConfigs(controller, activity, new PaymentResultHandler(controller, activity));
        }
    }
}
