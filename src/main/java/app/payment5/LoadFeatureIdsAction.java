/*
 * Coroutine body that copies the service ids of the instant-call arguments into the payment view
 * model and rebuilds the view model's voucher request from them. create makes a fresh instance
 * carrying the same arguments and fragment with the new continuation, and invoke runs that
 * instance's invokeSuspend once with Unit. The body never suspends. It works on the fragment's
 * view model, so it should run where that view model may be changed.
 */
package app.payment5;

import app.core.ResultUnwrapper;
import app.brivevel.payment.BriveVelPaymentArgs;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Collects the service ids of the instant-call arguments into the view model and rebuilds the
 * view model's service request with them.
 */
public final class LoadFeatureIdsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BriveVelPaymentArgs briveVelPaymentArgs;

    public final PaymentMethodFragment paymentMethodFragment;

    public LoadFeatureIdsAction(BriveVelPaymentArgs briveVelPaymentArgs, PaymentMethodFragment paymentMethodFragment, Continuation continuation) {
        super(2, continuation);

        this.briveVelPaymentArgs = briveVelPaymentArgs;
        this.paymentMethodFragment = paymentMethodFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A fresh instance per call keeps each coroutine's continuation separate; the captured
        // fields are shared.
        return ((LoadFeatureIdsAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LoadFeatureIdsAction(this.briveVelPaymentArgs, this.paymentMethodFragment, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; otherwise the body runs.
        ResultUnwrapper.throwOnFailure(obj);
        ArrayList loadedIds = new ArrayList();
        BriveVelPaymentArgs briveVelPaymentArgs = this.briveVelPaymentArgs;
        // Null arguments or an empty service array leave the list empty; for example, services {5,
        // 9} give the list [5, 9].
        if (briveVelPaymentArgs != null && !(briveVelPaymentArgs.getServices().length == 0)) {
            for (int serviceId : briveVelPaymentArgs.getServices()) {
                loadedIds.add(new Integer(serviceId));
            }
        }
        int flags = PaymentMethodFragment.NO_FLAGS;
        PaymentViewModel viewModel = this.paymentMethodFragment.getViewModel();
        // pendingItems and the list passed to the request builder are the same list object.
        viewModel.pendingItems = loadedIds;
        // The request is built from the selected products and service type already in the view
        // model, so those must be set before this runs.
        viewModel.voucherRequest = PaymentMethodFragment.buildVoucherRequestWithDefaults(this.paymentMethodFragment, viewModel.selectedProducts, viewModel.serviceType, null, loadedIds, 4);
        return Unit.INSTANCE;
    }
}
