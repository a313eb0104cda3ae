/*
 * Routes a click to a static handler of ChooseMedicineDialog, passing along the dialog and the
 * clicked view: mode 0 calls onCancel, and every other mode calls onConfirm.
 */
package app.vaccine.ui;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final ChooseMedicineDialog handler;

    public DelegatingClickListener(ChooseMedicineDialog handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ChooseMedicineDialog.onCancel(handler, view);
                return;
            default:
                ChooseMedicineDialog.onConfirm(handler, view);
                return;
        }
    }
}
