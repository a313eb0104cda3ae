/*
 * Coroutine body that puts a given text, unchanged, into the payment fragment's balance banner,
 * for when the banner should show a message instead of a formatted amount. create copies the
 * fragment and text with the new continuation, and invoke runs the copy once with Unit. It needs
 * the fragment's view binding and never suspends.
 */
package app.payment5;

import app.core.ResultUnwrapper;
import binding.PaymentFragmentBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Sets the given text on the fragment's balance banner. */
public final class SetTextAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PaymentMethodFragment paymentMethodFragment;

    /**
     * Shown as given, with no formatting; unlike SetBalanceTextAction, the fragment's amount field
     * is left unchanged.
     */
    public final String text;

    public SetTextAction(PaymentMethodFragment paymentMethodFragment, String str, Continuation continuation) {
        super(2, continuation);

        this.paymentMethodFragment = paymentMethodFragment;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetTextAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SetTextAction(this.paymentMethodFragment, this.text, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result.
        ResultUnwrapper.throwOnFailure(obj);
        PaymentFragmentBinding paymentFragmentBinding = this.paymentMethodFragment.binding;
        // Throws if the binding has been cleared, so the text is never written to a destroyed
        // view.
        Intrinsics.checkNotNull(paymentFragmentBinding);
        paymentFragmentBinding.balanceBanner.balanceText.setText(this.text);
        return Unit.INSTANCE;
    }
}
