/*
 * Coroutine body that shows the product name and the property name of a marketplace order in the
 * payment fragment. create builds a fresh instance with the same fragment and order and the new
 * continuation, and invoke runs it once with Unit. The body never suspends and requires the
 * fragment's view binding to exist. A null order clears both text fields.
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
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;

/** Shows the marketplace order detail (product name and property name) in the fragment. */
public final class SetOrderDetailAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PaymentMethodFragment paymentMethodFragment;

    /**
     * May be null, in which case both labels are set to null text.
     */
    public final MkOrderDetail orderDetail;

    public SetOrderDetailAction(PaymentMethodFragment paymentMethodFragment, MkOrderDetail mkOrderDetail, Continuation continuation) {
        super(2, continuation);

        this.paymentMethodFragment = paymentMethodFragment;
        this.orderDetail = mkOrderDetail;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetOrderDetailAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SetOrderDetailAction(this.paymentMethodFragment, this.orderDetail, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result.
        ResultUnwrapper.throwOnFailure(obj);
        PaymentFragmentBinding paymentFragmentBinding = this.paymentMethodFragment.binding;
        // Throws if the view binding has been cleared, so this must run while the view exists.
        Intrinsics.checkNotNull(paymentFragmentBinding);
        MkOrderDetail it = this.orderDetail;
        String str = null;
        // The product name is read only when the order is present; otherwise null is written.
        CharSequence mkProductName = it != null ? it.getMkProductName() : null;
        paymentFragmentBinding.productNameText.setText(mkProductName);
        if (it != null) {
            // The property name is read only when the order is present, so a null order leaves str
            // as null.
            str = it.getMkPropertyName();
        }
        // Both labels are always written, so old text from an earlier order is replaced even when
        // the new values are null.
        paymentFragmentBinding.propertyNameText.setText(str);
        return Unit.INSTANCE;
    }
}
