/*
 * A Runnable for a Handler post that applies one of two adapter steps to a WaitingPaymentFragment
 * after a page has loaded. Role 0 adds the adapter's loading row and any other role removes it,
 * each only when the model and its item list are non-null.
 */
package app.dorvetix.finished;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

public final class DelayedAction2 implements java.lang.Runnable {
    public final DorveTixProductModel model;
    public final WaitingPaymentFragment fragment;
    public final int role;  // 0 = clear the adapter, anything else = remove the loading view

    public DelayedAction2(DorveTixProductModel model, WaitingPaymentFragment fragment, int role) {
        this.model = model;
        this.fragment = fragment;
        this.role = role;
    }

    @Override
    public final void run() {
        DorveTixProductModel data = this.model;
        WaitingPaymentFragment fragment = this.fragment;

        if (this.role == 0) {
            ProductLoadObserver.invokeClearAdapter(data, fragment);
        } else {
            ProductLoadObserver.invokeRemoveLoading(data, fragment);
        }
    }
}
