/*
 * A callback that opens the after-submit screen for the first order still awaiting payment on a
 * given payment method. invoke reads element 0 of the method's pending orders with getOrNull, so
 * an empty list yields null and the action does nothing. Otherwise it starts the screen, passing
 * that order's serviceInvId, and returns Unit.
 */
package app.payment5;

import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;
import vn.fenmelio.velsaren.payment.model.EmptyObject;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenBriveVelAction extends Lambda implements Function0 {
    public final PaymentMethod method;
    public final MethodPaymentAvailableActivity activity;

    @Override
    public final Object invoke() {
        EmptyObject orderPayment = (EmptyObject) CollectionsKt.getOrNull(method.getOrderNeedPayments(), 0);
        if (orderPayment != null) {
            BriveVelAfterSubmitActivity.Companion companion = BriveVelAfterSubmitActivity.Companion;
            long serviceInvId = orderPayment.getServiceInvId();
            MethodPaymentAvailableActivity context = this.activity;
            // The activity serves both as the intent's context and as the component that launches
            // it, so the new screen stacks on the payment-method screen.
            context.startActivity(companion.newIntent(context, serviceInvId));
        }
        return Unit.INSTANCE;
    }

    public OpenBriveVelAction(MethodPaymentAvailableActivity methodPaymentAvailableActivity, PaymentMethod paymentMethod) {
        super(0);
        this.method = paymentMethod;
        this.activity = methodPaymentAvailableActivity;
    }
}
