/*
 * Coroutine body that asks the fragment's view model to load payment methods for the
 * "TakingSample" order type. It uses the fragment's amount and the B2B taking-sample payment
 * option. create makes a new instance for each launch. invoke builds that instance and runs
 * invokeSuspend once, and that call finishes without suspending.
 */
package app.payment5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import vn.fenmelio.velsaren.payment.model.PaymentOptionMethodByFeature;

public final class TakingSamplePaymentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodFragment owner;

    public TakingSamplePaymentTask(PaymentMethodFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TakingSamplePaymentTask(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TakingSamplePaymentTask task = (TakingSamplePaymentTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        task.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        int i = PaymentMethodFragment.NO_FLAGS;
        PaymentMethodFragment owner = this.owner;
        // The request goes out with no destination time and no product id, and a null amount is
        // sent as "0".
        PaymentViewModel.startFeaturePayment(
            owner.getViewModel(), "TakingSample", owner.amount,
            PaymentOptionMethodByFeature.PAYMENT_OPTION_TAKING_SAMPLE_B2B
        );
        return Unit.INSTANCE;
    }
}
