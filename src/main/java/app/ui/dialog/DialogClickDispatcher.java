/*
 * Forwards a click to ItemPickerDialog's primary or secondary static dispatch method, chosen by
 * the action code given at construction.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickDispatcher implements View.OnClickListener {

    public final int action;
    public final ItemPickerDialog handler;

    public DialogClickDispatcher(ItemPickerDialog handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the primary handler; every other code goes to the secondary one.
        switch (action) {
            case 0:
                ItemPickerDialog.dispatchPrimaryClick(handler, view);
                break;
            default:
                ItemPickerDialog.dispatchSecondaryClick(handler, view);
                break;
        }
    }

}
