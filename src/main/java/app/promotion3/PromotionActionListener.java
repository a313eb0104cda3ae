/*
 * Forwards a view click to one of three static handlers on PromotionInPaymentMethodActivity,
 * chosen by the id given at construction: 0 picks the first, 1 the second, and any other value the
 * third.
 */
package app.promotion3;

import android.view.View;

import vn.fenmelio.velsaren.view.promotion_payment_method.PromotionInPaymentMethodActivity;

/**
 * các action handler click
 */
public final class PromotionActionListener implements View.OnClickListener {
    /**
     * Only selects the handler; it is not a view id.
     */
    public final int id;
    public final PromotionInPaymentMethodActivity instance;


    public PromotionActionListener(PromotionInPaymentMethodActivity instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PromotionInPaymentMethodActivity.handleFirstClick(instance, view);
                break;
            case 1:
                PromotionInPaymentMethodActivity.handleSecondClick(instance, view);
                break;
            default:
                PromotionInPaymentMethodActivity.handleThirdClick(instance, view);
                break;
        }
    }
}
