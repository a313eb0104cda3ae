/*
 * Turns a list of payment-method groups into the flat row list a payment-method screen shows,
 * running as a coroutine body. invoke casts its arguments, builds a fresh instance through create
 * so each run has its own completion, and then runs invokeSuspend. invokeSuspend emits one header
 * row per group, followed by one row per method in that group. Each method row carries its group
 * and item position, so a later click can be mapped back to the source list.
 */
package app.payment5;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;
import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class BuildPaymentItemsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodPaymentAvailableActivity activity;
    public final List items;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        return ((BuildPaymentItemsAction) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure; the body has no suspension points, so it
        // runs straight through to the return.
        ResultKt.throwOnFailure(result);
        // read only for its class-initialization side effect
        int initMarker = MethodPaymentAvailableActivity.initMarker;
        // Calling getClass on a null activity throws NullPointerException, so a missing activity
        // fails here before any rows are built.
        this.activity.getClass();
        List list = this.items;
        ArrayList rows = new ArrayList<>();
        int groupIndex = 0;
        // Example: groups A (two methods) and B (one method) yield five rows: header A, A item
        // (0,0), A item (0,1), header B, B item (1,0); header rows get no index.
        for (Object group : list) {
            int nextGroupIndex = groupIndex + 1;
            // The counter only goes negative after int overflow, that is, past Integer.MAX_VALUE
            // groups; throwIndexOverflow raises the exception, so the throw null after it is never
            // reached.
            if (groupIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GroupPaymentMethod groupPaymentMethod = (GroupPaymentMethod) group;
            rows.add(ItemViewInfoPaymentMethod.Companion.header(groupPaymentMethod.getGroupName()));
            int itemIndex = 0;
            for (Object entry : groupPaymentMethod.getPaymentMethods()) {
                int nextItemIndex = itemIndex + 1;
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PaymentMethod paymentMethod = (PaymentMethod) entry;
                // The row kind is chosen in order: isVelsaRen wins with a balance row, then
                // isPaymeWallet adds the disabled flag and note, and every other method becomes a
                // simple row with the debt flag and code; a null logo, name or code is passed as
                // an empty string.
                ItemViewInfoPaymentMethod item = paymentMethod.isVelsaRen() ? ItemViewInfoPaymentMethod.Companion.withAdditionInfo(String.valueOf(paymentMethod.getId()), paymentMethod.getLogoUrl() == null ? "" : paymentMethod.getLogoUrl(), paymentMethod.getName() == null ? "" : paymentMethod.getName(), paymentMethod.displayBalance()) : paymentMethod.isPaymeWallet() ? ItemViewInfoPaymentMethod.Companion.withAdditionPaymeWallet(String.valueOf(paymentMethod.getId()), paymentMethod.getLogoUrl() == null ? "" : paymentMethod.getLogoUrl(), paymentMethod.getName() == null ? "" : paymentMethod.getName(), paymentMethod.displayBalance(), paymentMethod.isDisable(), paymentMethod.getNote()) : ItemViewInfoPaymentMethod.Companion.simple(String.valueOf(paymentMethod.getId()), paymentMethod.getLogoUrl() == null ? "" : paymentMethod.getLogoUrl(), paymentMethod.getName() == null ? "" : paymentMethod.getName(), paymentMethod.hasDeptToPay(), paymentMethod.getCode() == null ? "" : paymentMethod.getCode());
                // ShowPaymentStatusAction uses these two indices to look the method up again in
                // the same group list, so they must follow the source order exactly.
                item.index(groupIndex, itemIndex);
                rows.add(item);
                itemIndex = nextItemIndex;
            }
            groupIndex = nextGroupIndex;
        }
        return rows;
    }

    public BuildPaymentItemsAction(MethodPaymentAvailableActivity methodPaymentAvailableActivity, List list, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = methodPaymentAvailableActivity;
        this.items = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Captures the same activity and item list, so the new instance rebuilds identical rows;
        // the scope value is not used.
        return new BuildPaymentItemsAction(this.activity, this.items, completion);
    }
}
