/*
 * Lets one listener class serve several buttons on the promotion detail screen; the action code
 * picked at construction sends a click to back, apply or close.
 */
package app.promotion.payment;

import android.view.View;

import vn.fenmelio.velsaren.view.promotion_payment_method.detail_promo.DetailPromotionPaymentActivity;

/**
 * Routes view clicks to the matching {@link DetailPromotionPaymentActivity} handler.
 */
public final class DetailPromotionClickListener implements View.OnClickListener {
    public final int action;
    public final DetailPromotionPaymentActivity host;

    public DetailPromotionClickListener(DetailPromotionPaymentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int act = this.action;
        DetailPromotionPaymentActivity self = this.host;
        switch (act) {
            case 0: DetailPromotionPaymentActivity.backClick(self, v); break;
            case 1: DetailPromotionPaymentActivity.applyClick(self, v); break;
            // Every code other than 0 and 1 goes to close.
            default: DetailPromotionPaymentActivity.closeClick(self, v); break;
        }
    }
}
