/*
 * Coroutine body that shows an optional status text in the payment fragment and starts loading
 * pre-transaction info for the instant-call payment option. The object type, product id and type
 * are read from the fragment's arguments, and the amount comes from the fragment's amount field,
 * which SetBalanceTextAction writes. The payment arguments are stored in the view model as order
 * info before the load starts. create copies the captured values with the new continuation, and
 * invoke runs the copy once with Unit.
 */
package app.payment5;

import android.os.BaseBundle;

import app.core.ResultUnwrapper;
import app.brivevel.payment.BriveVelPaymentArgs;
import binding.PaymentFragmentBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import vn.fenmelio.velsaren.payment.model.PaymentOptionMethodByFeature;

/** Shows the given text, if any, and loads the pre-transaction info for the instant-call payment option. */
public final class ShowPaymentOptionAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final String qrText;

    public final PaymentMethodFragment paymentMethodFragment;

    /**
     * Stored in the view model as order info; may be null.
     */
    public final BriveVelPaymentArgs briveVelPaymentArgs;

    public ShowPaymentOptionAction(String str, PaymentMethodFragment paymentMethodFragment, BriveVelPaymentArgs briveVelPaymentArgs, Continuation continuation) {
        super(2, continuation);
        this.qrText = str;
        this.paymentMethodFragment = paymentMethodFragment;
        this.briveVelPaymentArgs = briveVelPaymentArgs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowPaymentOptionAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ShowPaymentOptionAction(this.qrText, this.paymentMethodFragment, this.briveVelPaymentArgs, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result.
        ResultUnwrapper.throwOnFailure(obj);
        PaymentMethodFragment paymentMethodFragment = this.paymentMethodFragment;
        BriveVelPaymentArgs briveVelPaymentArgs = this.briveVelPaymentArgs;
        String qrText = this.qrText;
        // A null or blank text leaves the status label as it is; the binding is checked only on
        // this path.
        if (qrText != null && !StringsKt.isBlank(qrText)) {
            PaymentFragmentBinding paymentFragmentBinding = paymentMethodFragment.binding;
            Intrinsics.checkNotNull(paymentFragmentBinding);
            paymentFragmentBinding.statusText.setText(qrText);
        }
        BaseBundle arguments = paymentMethodFragment.getArguments();
        // With no arguments bundle, the object type, product id and type are all passed as null.
        String paymentType = arguments != null ? arguments.getString("object_type") : null;
        BaseBundle arguments2 = paymentMethodFragment.getArguments();
        // When the bundle exists but has no "Product_id", Bundle.getInt returns 0, so 0 is passed
        // rather than null.
        Integer productId = arguments2 != null ? new Integer(arguments2.getInt("Product_id")) : null;
        BaseBundle arguments3 = paymentMethodFragment.getArguments();
        int flags = PaymentMethodFragment.NO_FLAGS;
        // Set before the load so that the view model already holds the order info when the
        // response arrives.
        paymentMethodFragment.getViewModel().orderInfo = briveVelPaymentArgs;
        // Passes the type argument, the fragment's amount text, the object type and the product
        // id, with the instant-call option fixed as the feature.
        paymentMethodFragment.getViewModel().loadPreTransInfoByFeature(arguments3 != null ? arguments3.getString("type") : null, paymentMethodFragment.amount, paymentType, productId, PaymentOptionMethodByFeature.PAYMENT_OPTION_CALL_INSTANT);
        return Unit.INSTANCE;
    }
}
