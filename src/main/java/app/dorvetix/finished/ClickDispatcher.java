/*
 * Routes a click to one of five screen handlers by the kind number fixed at construction, so one
 * listener class serves the two payment fragments, the guideline activity and both product
 * screens. The target is cast to the class its kind expects, so a mismatched pair fails with
 * ClassCastException when the view is clicked, not when the listener is made.
 */
package app.dorvetix.finished;

import android.view.View;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.GuidelinePaymentActivity;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.DorveTixProductScreen;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.DorveTixScreen;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 runs the same retry path that WaitingPaymentFragment's retry button uses.
        int k = kind;
        Object t = target;
        switch (k) {
            case 0:
                ProductLoadObserver.invokeRetry((WaitingPaymentFragment) t, v);
                break;
            case 1:
                CompletePaymentFragment.onRetryClick((CompletePaymentFragment) t, v);
                break;
            case 2:
                GuidelinePaymentActivity.handleClick((GuidelinePaymentActivity) t, v);
                break;
            case 3:
                DorveTixScreen.handleClick((DorveTixScreen) t, v);
                break;
            // Every unmatched kind, 4 and up or negative, goes to DorveTixProductScreen.
            default:
                DorveTixProductScreen.handleClick((DorveTixProductScreen) t, v);
        }
    }
}
