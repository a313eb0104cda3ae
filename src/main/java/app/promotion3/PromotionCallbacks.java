/*
 * Connects two callback interfaces to static methods on PromotionInPaymentMethodActivity, passing
 * along the activity instance given at construction.
 */
package app.promotion3;

import androidx.activity.result.ActivityResultCallback;

import app.callback.ActionCallback;
import app.promotion.payment.DetailPromotionPaymentOutput;

import vn.fenmelio.velsaren.view.promotion_payment_method.PromotionInPaymentMethodActivity;

/**
 * Forwards the action callback and the activity result to the activity.
 */
public final class PromotionCallbacks implements ActionCallback, ActivityResultCallback {
    public final PromotionInPaymentMethodActivity callback;

    public PromotionCallbacks( PromotionInPaymentMethodActivity callback){
        this.callback = callback;
    }

    @Override
    public final void onAction() {
        PromotionInPaymentMethodActivity.handleAction(this.callback);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is cast to DetailPromotionPaymentOutput, so this object only works with a
        // launcher whose contract produces that type; any other type throws ClassCastException.
        PromotionInPaymentMethodActivity.onDetailPromotionResult(this.callback, (DetailPromotionPaymentOutput) obj);
    }
}
