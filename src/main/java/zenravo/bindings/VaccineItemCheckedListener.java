/*
 * Checked-change listener that forwards each toggle of a compound button to
 * VaccinationDetailDialog.dispatchIconCheck. It passes along the vaccine item and the dialog that
 * were fixed when the listener was created.
 */
package zenravo.bindings;

import android.widget.CompoundButton;

import binding.VaccineItem;
import vn.fenmelio.velsaren.view.history.history_vaccination.VaccinationDetailDialog;

public final class VaccineItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VaccineItem item;
    public final VaccinationDetailDialog dialog;

    public VaccineItemCheckedListener(VaccinationDetailDialog vaccinationDetailDialog, VaccineItem vaccineItem) {
        this.item = vaccineItem;
        this.dialog = vaccinationDetailDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The arguments go in the order item, dialog, button, new state, which matches the static
        // dispatcher rather than the dialog-first order of the constructor.
        VaccinationDetailDialog.dispatchIconCheck(this.item, this.dialog, compoundButton, isChecked);
    }
}
