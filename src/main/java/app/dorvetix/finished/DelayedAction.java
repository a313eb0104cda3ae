/*
 * Runs one deferred step against the fragment's adapter, posted through a Handler by ModelHandler
 * for each new page: index 0 after 500 ms, then index 1 after 1000 ms, so a loading row appears
 * briefly and is then taken away.
 */
package app.dorvetix.finished;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

public final class DelayedAction implements Runnable {
    public final int index;
    public final DorveTixProductModel model;
    public final CompletePaymentFragment fragment;
    public DelayedAction(DorveTixProductModel model, CompletePaymentFragment completePaymentFragment, int index) {
        this.index = index;
        this.model = model;
        this.fragment = completePaymentFragment;
    }

    @Override
    public final void run() {
        int index = this.index;
        CompletePaymentFragment fragment = this.fragment;
        DorveTixProductModel model = this.model;
        // Only 0 adds the row; every other index removes it. Both steps do nothing when the model
        // or its item list is null.
        switch (index) {
            case 0:
                CompletePaymentFragment.ModelHandler.addLoadingView(model, fragment);
                return;
            default:
                CompletePaymentFragment.ModelHandler.removeLoadingView(model, fragment);
                return;
        }
    }
}
