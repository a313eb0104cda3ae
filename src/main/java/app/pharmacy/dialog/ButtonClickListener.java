/*
 * Routes clicks from the two PaymentSuccessDialog buttons to the matching handler, chosen by the
 * index fixed at construction.
 */
package app.pharmacy.dialog;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    private final PaymentSuccessDialog dialog;
    private final int index; // 0 = close, 1 = view order

    ButtonClickListener(PaymentSuccessDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any index other than 0 goes to the view-order handler.
        if (index == 0) {
            // Close
            dialog.onCloseClicked(v);
        } else {
            // View Order
            dialog.onLookOrderClicked(v);
        }
    }
}
