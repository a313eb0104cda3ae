/*
 * Routes a click to one of four static BookingSummary handlers, picked by the action code fixed
 * when the listener is built. Each handler gets the stored binding, the BookingSummary and the
 * clicked view.
 */
package vn;

import android.view.View;

import databinding.BookingSummaryBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final BookingSummaryBinding payload;
    public final BookingSummary handler;

    /**
     * This constructor fixes the action at 3, which no case matches, so its clicks always go to
     * onDefaultActionClick.
     */
    public ActionClickListener(BookingSummary bookingSummary, BookingSummaryBinding binding) {
        this.action = 3;
        this.payload = binding;
        this.handler = bookingSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BookingSummary.onFirstActionClick(this.payload, this.handler, view);
                break;
            case 1:
                BookingSummary.onSecondActionClick(this.payload, this.handler, view);
                break;
            case 2:
                BookingSummary.onThirdActionClick(this.payload, this.handler, view);
                break;
            // Any code other than 0, 1 or 2, negatives included, lands here.
            default:
                BookingSummary.onDefaultActionClick(this.payload, this.handler, view);
                break;
        }
    }

    public ActionClickListener(BookingSummary bookingSummary, BookingSummaryBinding binding, int action) {
        this.action = action;
        this.payload = binding;
        this.handler = bookingSummary;
    }
}
