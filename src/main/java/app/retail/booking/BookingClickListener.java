/*
 * Routes clicks on BookingOrderProductActivity views to one of five static handlers. The action id
 * fixed at construction picks the handler, so one listener class can be reused across several
 * views.
 */
package app.retail.booking;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;

public final class BookingClickListener implements View.OnClickListener {
    public final int actionId;
    public final BookingOrderProductActivity activity;

    public BookingClickListener(BookingOrderProductActivity bookingOrderProductActivity, int i) {
        this.actionId = i;
        this.activity = bookingOrderProductActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 pick the first four handlers. Every other value, such as 4, 7 or -1, goes to
        // onFifthViewClick, so an id outside that range never fails.
        switch (this.actionId) {
            case 0:
                BookingOrderProductActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                BookingOrderProductActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                BookingOrderProductActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                BookingOrderProductActivity.onFourthViewClick(this.activity, view);
                return;
            default:
                BookingOrderProductActivity.onFifthViewClick(this.activity, view);
                return;
        }
    }
}
