/*
 * Continuation given to PaymentUtils.loadConfigs. It ignores the value it receives, then runs the
 * KYC check for the same controller and activity.
 */
package vn.fenmelio.velsaren.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.clipboard.PaymeController;

import app.payment5.PaymentUtils;

final class PaymentResultHandler extends Lambda implements Function1 {
    final PaymeController controller;
    final OTPActivity activity;

    public PaymentResultHandler(PaymeController controller, OTPActivity activity) {
        super(1);
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is not read.
        PaymentUtils.checkKycAndShow(this.controller, this.activity);
        return Unit.INSTANCE;
    }
}
