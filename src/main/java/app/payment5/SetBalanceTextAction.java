/*
 * Coroutine body that writes a formatted balance into the payment fragment's balance banner and
 * keeps the raw value as the fragment's amount text. create copies the fragment and balance into a
 * fresh instance with the new continuation, and invoke runs that instance once with Unit. The body
 * never suspends. It needs the fragment's view binding, so it must run while the fragment's view
 * exists.
 */
package app.payment5;

import app.core.ResultUnwrapper;
import app.format.AmountFormatter;
import binding.PaymentFragmentBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Shows the formatted amount in the fragment's balance banner and stores it as the fragment's amount. */
public final class SetBalanceTextAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PaymentMethodFragment paymentMethodFragment;

    /**
     * May be null; it is passed unchanged to the formatter and to String.valueOf.
     */
    public final Double balance;

    public SetBalanceTextAction(PaymentMethodFragment paymentMethodFragment, Double d2, Continuation continuation) {
        super(2, continuation);
        this.paymentMethodFragment = paymentMethodFragment;
        this.balance = d2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetBalanceTextAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SetBalanceTextAction(this.paymentMethodFragment, this.balance, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result.
        ResultUnwrapper.throwOnFailure(obj);
        PaymentMethodFragment paymentMethodFragment = this.paymentMethodFragment;
        PaymentFragmentBinding paymentFragmentBinding = paymentMethodFragment.binding;
        // Throws if the view binding has been cleared, before anything is written.
        Intrinsics.checkNotNull(paymentFragmentBinding);
        // The banner shows the formatted text, while amount keeps the unformatted value.
        paymentFragmentBinding.balanceBanner.balanceText.setText(AmountFormatter.format(this.balance));
        // Stores the text from String.valueOf; for example, 150000.0 becomes "150000.0" and null
        // becomes "null". ShowPaymentOptionAction reads this field to load the pre-transaction
        // info.
        paymentMethodFragment.amount = String.valueOf(this.balance);
        return Unit.INSTANCE;
    }
}
