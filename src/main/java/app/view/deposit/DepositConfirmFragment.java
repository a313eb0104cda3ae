/*
 * Shows deposit confirmation details. Once its view exists, it subscribes to EventConfirmDeposit
 * events from EventBus2 and copies each event's amount and source into the layout. The
 * subscription is registered through BaseFragment's addSubscription. Stream errors go to a
 * callback that ignores them. The static dispatch helpers apply a given Function1 to a value after
 * a non-null check.
 */
package app.view.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.click.BaseFragment;
import app.vaccination.viewmodel.ActionConsumer;

import app.event.EventBus2;
import app.event.EventConfirmDeposit;

import df.l_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class DepositConfirmFragment extends BaseFragment {

    /**
     * The views are looked up once, before subscribing, and captured by the callback, so every
     * later event updates these same view instances.
     */
    private final void observeBalance(View view) {
        TextView totalMoneyView = (TextView) view.findViewById(R.id.tvTotalMoney);
        TextView sourceMoneyView = (TextView) view.findViewById(R.id.tvNguontien);
        l_2 observable = EventBus2.observe(EventConfirmDeposit.class);
        BalanceUpdateCallback balanceCallback = new BalanceUpdateCallback(totalMoneyView, this, sourceMoneyView);
        // The callbacks are wrapped in ActionConsumer objects so they can serve as the onNext and
        // onError handlers passed to subscribe.
        ActionConsumer onNext = new ActionConsumer(16, balanceCallback);
        BalanceErrorCallback errorCallback = BalanceErrorCallback.INSTANCE;
        addSubscription(observable.subscribe(onNext, new ActionConsumer(17, errorCallback)));
    }

    private static final void invokeBalanceCallback(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void invokeErrorCallback(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_deposit_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, on the view already inflated by onCreateView, so the
        // findViewById lookups in observeBalance have a view to search.
        observeBalance(view);
    }

    public static void dispatchBalance(Function1 function, Object o) {
        invokeBalanceCallback(function, o);
    }

    public static void dispatchError(Function1 function, Object o) {
        invokeErrorCallback(function, o);
    }
}
