/*
 * One click listener class serves several buttons of MarketPlacePaymentActivity, with the handler
 * chosen by the action code given at construction.
 */
package app.marketplace2;

import android.view.View;

import vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity;

public final class PaymentActionClickListener implements View.OnClickListener 
{
    public final int action;
    public final MarketPlacePaymentActivity activity;

    public PaymentActionClickListener(MarketPlacePaymentActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls onPrimaryActionClick; every other value, not just 1, calls
        // onSecondaryActionClick.
        switch ( this.action )
        {
            case 0:
                MarketPlacePaymentActivity.onPrimaryActionClick( this.activity, view );
                break;
            default:
                MarketPlacePaymentActivity.onSecondaryActionClick( this.activity, view );
                break;
        }
    }
}
