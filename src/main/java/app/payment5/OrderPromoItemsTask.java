/*
 * Works as a Kotlin suspend lambda: invoke makes a fresh copy through create and runs
 * invokeSuspend once, which returns without suspending. It reads the order's service ids as
 * medical domains, stores the built voucher request on the fragment's PaymentViewModel, then asks
 * the fragment to check the promotion.
 */
package app.payment5;

import java.util.ArrayList;

import app.brivevel.payment.BriveVelPaymentArgs;
import app.core.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import vn.fenmelio.velsaren.model.enum_.BusinessServiceType;

/**
 * Instant-call order (MKOrderCallInstant): once the fragment is created, builds the voucher request
 * from the selected products and the order's medical domains, then checks the selected promotion
 * against it.
 */
public final class OrderPromoItemsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BriveVelPaymentArgs orderInfo;

    public final PaymentMethodFragment fragment;

    public OrderPromoItemsTask(BriveVelPaymentArgs orderInfo, PaymentMethodFragment fragment, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.orderInfo = orderInfo;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call runs on a new instance, so captured fields are never shared between launches.
        return ((OrderPromoItemsTask) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OrderPromoItemsTask(this.orderInfo, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure carried by a resumed Result before any work starts.
        ResultUnwrapper.throwOnFailure(obj);
        // A null binding means the view is gone, so the task ends without touching the model.
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        }
        ArrayList domainIds = new ArrayList();
        // A null order or null services leave the domain list empty rather than failing.
        int[] services = orderInfo != null ? orderInfo.getServices() : null;
        if (services != null) {
            for (int id : services) {
                domainIds.add(id);
            }
        }
        PaymentViewModel viewModel = fragment.getViewModel();
        viewModel.voucherRequest = fragment.buildVoucherRequest(viewModel.selectedProducts, BusinessServiceType.MKOrderCallInstant, null, domainIds);
        // Runs only after voucherRequest has been stored, so the check sees the new request.
        fragment.checkPromotion2();
        return Unit.INSTANCE;
    }
}
