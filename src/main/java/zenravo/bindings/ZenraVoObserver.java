/*
 * LiveData observer for the detail dialog that picks a static VaccinationDetailDialog handler by
 * action code. It casts each new value to the type that handler takes: a Throwable for 0, a
 * Boolean for 1, and an ActualDateResponse for any other code.
 */
package zenravo.bindings;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.view.history.history_vaccination.VaccinationDetailDialog;

public final class ZenraVoObserver implements Observer {
    public final int action;
    public final VaccinationDetailDialog dialog;

    public ZenraVoObserver(VaccinationDetailDialog vaccinationDetailDialog, int action) {
        this.action = action;
        this.dialog = vaccinationDetailDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.dialog;
        // Pair each code with LiveData of the matching type, such as getUpdated's Boolean for 1. A
        // mismatched value throws ClassCastException, while null passes through the cast
        // unchanged.
        switch (this.action) {
            case 0:
                VaccinationDetailDialog.dispatchLoadError((VaccinationDetailDialog) target, (Throwable) obj);
                return;
            case 1:
                VaccinationDetailDialog.dispatchSaveResult((VaccinationDetailDialog) target, (Boolean) obj);
                return;
            default:
                VaccinationDetailDialog.dispatchVaccinationData((VaccinationDetailDialog) target, (ActualDateResponse) obj);
                return;
        }
    }
}
