/*
 * Click listener for one vaccine item in the detail dialog. It picks one of three static
 * VaccinationDetailDialog dispatchers by the action code fixed at construction, and passes each
 * the item, the dialog and the clicked view.
 */
package zenravo.bindings;

import android.view.View;

import binding.VaccineItem;
import vn.fenmelio.velsaren.view.history.history_vaccination.VaccinationDetailDialog;

public final class VaccineItemClickListener implements View.OnClickListener {
    public final int action;
    public final VaccineItem item;
    public final VaccinationDetailDialog dialog;

    public VaccineItemClickListener(VaccinationDetailDialog vaccinationDetailDialog, VaccineItem vaccineItem, int action) {
        this.action = action;
        this.dialog = vaccinationDetailDialog;
        this.item = vaccineItem;
    }

    /**
     * The two-argument form sets action to 0, so this listener always dispatches to save.
     */
    public VaccineItemClickListener(VaccinationDetailDialog vaccinationDetailDialog, VaccineItem vaccineItem) {
        this.action = 0;
        this.item = vaccineItem;
        this.dialog = vaccinationDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VaccinationDetailDialog vaccinationDetailDialog = this.dialog;
        VaccineItem vaccineItem = this.item;
        switch (action) {
            case 0:
                VaccinationDetailDialog.dispatchSave(vaccineItem, vaccinationDetailDialog, view);
                return;
            case 1:
                VaccinationDetailDialog.dispatchIconToggle(vaccineItem, vaccinationDetailDialog, view);
                return;
            // Every code other than 0 and 1 lands here; for example action 2, or a negative value,
            // selects a medicine.
            default:
                VaccinationDetailDialog.dispatchMedicineSelect(vaccineItem, vaccinationDetailDialog, view);
                return;
        }
    }
}
