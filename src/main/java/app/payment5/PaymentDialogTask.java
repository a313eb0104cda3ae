/*
 * Coroutine body that builds a payment dialog and sets its listener to a PaymentMethodListener for
 * the owning activity. It then shows the dialog through the activity's support fragment manager.
 * create copies the activity into a fresh instance for each launch. invoke builds that instance
 * and runs invokeSuspend once, and that call does all the work without suspending.
 */
package app.payment5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dialogs.MomoPaymentDialog;
import payment.BasePaymentActivity;

public final class PaymentDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePaymentActivity activity;

    public PaymentDialogTask(BasePaymentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PaymentDialogTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentDialogTask task = (PaymentDialogTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        task.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Rethrows a failure handed in as the resumed result before any dialog is created.
        ResultKt.throwOnFailure(it);
        MomoPaymentDialog paymentMethodDialog = new MomoPaymentDialog();
        BasePaymentActivity activity = this.activity;
        paymentMethodDialog.listener = new PaymentMethodListener(activity);
        paymentMethodDialog.show(activity.getSupportFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
