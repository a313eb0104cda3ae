/*
 * Routes a click to one of two static handlers on the booking activity, chosen by the action code
 * given at construction.
 */
package vn;

import android.view.View;

import vn.fenmelio.velsaren.view.market_place.book_appointment.MarketPlaceBookingActivity;

public final class MarketPlaceClickListener implements View.OnClickListener {
    public final int action;
    public final MarketPlaceBookingActivity activity;

    public MarketPlaceClickListener(MarketPlaceBookingActivity marketPlaceBookingActivity, int action) {
        this.action = action;
        this.activity = marketPlaceBookingActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MarketPlaceBookingActivity marketPlaceBookingActivity = this.activity;
        // Only action 0 goes to onPrimaryClick; every other value, not just 1, goes to
        // onSecondaryClick.
        switch (action) {
            case 0:
                MarketPlaceBookingActivity.onPrimaryClick(marketPlaceBookingActivity, view);
                return;
            default:
                MarketPlaceBookingActivity.onSecondaryClick(marketPlaceBookingActivity, view);
                return;
        }
    }
}
