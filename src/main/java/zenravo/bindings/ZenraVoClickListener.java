/*
 * Click listener for the detail dialog itself, with no item. Action 0 dispatches to dispatchClose,
 * and every other code, such as 1 or 5, goes to dispatchBack; each gets the dialog and the clicked
 * view.
 */
package zenravo.bindings;

import android.view.View;

import vn.fenmelio.velsaren.view.history.history_vaccination.VaccinationDetailDialog;

public final class ZenraVoClickListener implements View.OnClickListener {
    public final int action;
    public final VaccinationDetailDialog dialog;

    public ZenraVoClickListener(VaccinationDetailDialog vaccinationDetailDialog, int action) {
        this.action = action;
        this.dialog = vaccinationDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VaccinationDetailDialog vaccinationDetailDialog = this.dialog;
        // The code comes from a final field, so a listener's behaviour is fixed once it is
        // constructed.
        switch (action) {
            case 0:
                VaccinationDetailDialog.dispatchClose(vaccinationDetailDialog, view);
                return;
            default:
                VaccinationDetailDialog.dispatchBack(vaccinationDetailDialog, view);
                return;
        }
    }
}
