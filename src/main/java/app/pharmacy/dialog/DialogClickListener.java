/*
 * Routes clicks to one of two EditOrderDialog handlers, chosen by which constructor built the
 * listener. Passing (binding, dialog) sets kind 0 for onOkClick, and passing (dialog, binding)
 * sets kind 1 for onSaveClick.
 */
package app.pharmacy.dialog;

import android.view.View;

import binding.EditOrderBinding;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EditOrderBinding handler;
    public final EditOrderDialog host;

    public DialogClickListener(EditOrderBinding handler, EditOrderDialog host) {
        this.kind = 0;
        this.handler = handler;
        this.host = host;
    }

    public DialogClickListener(EditOrderDialog host, EditOrderBinding handler) {
        this.kind = 1;
        this.host = host;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EditOrderDialog obj = this.host;
        EditOrderBinding obj2 = this.handler;
        switch (i) {
            case 0:
                EditOrderDialog.onOkClick(obj2, obj, view);
                return;
            // Any kind other than 0 falls through to onSaveClick.
            default:
                EditOrderDialog.onSaveClick(obj, obj2, view);
                return;
        }
    }

}
