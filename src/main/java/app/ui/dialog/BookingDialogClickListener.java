/*
 * Sends a click on a BookingSuccessDialog button to that dialog's handler, chosen by a fixed
 * index: 0 runs the detail handler, and any other index runs the close handler.
 */
package app.ui.dialog;

import android.view.View;

public final class BookingDialogClickListener implements View.OnClickListener {
    public BookingDialogClickListener(BookingSuccessDialog bookingSuccessDialog, int index) {
        this.index = index;
        this.owner = bookingSuccessDialog;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        BookingSuccessDialog owner = this.owner;
        // The clicked view is passed through together with the owner dialog.
        switch (index) {
            case 0:
                BookingSuccessDialog.forwardDetailClick(owner, v);
                break;
            default:
                BookingSuccessDialog.forwardCloseClick(owner, v);
                break;
        }
    }

    public final BookingSuccessDialog owner;
    public final int index;
}
