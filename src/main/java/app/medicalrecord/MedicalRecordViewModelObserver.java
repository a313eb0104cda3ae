/*
 * Forwards LiveData values to MedicalRecordFormHelper. The index chosen at construction decides
 * whether a value is handled as an error or as a list of items.
 */
package app.medicalrecord;

import androidx.lifecycle.Observer;

import java.util.List;

import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordFormHelper;

public final class MedicalRecordViewModelObserver implements Observer {
    public final int index;
    public final MedicalRecordFormHelper handler;

    public MedicalRecordViewModelObserver(MedicalRecordFormHelper medicalRecordFormHelper, int i) {
        this.index = i;
        this.handler = medicalRecordFormHelper;
    }

    // The index selects which handler receives the value.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only index 0 is the Throwable stream; 1 and any other value go to forwardItems and must
        // carry a List.
        if (this.index != 0) {
            MedicalRecordFormHelper.forwardItems(this.handler, (List) obj);
        } else {
            MedicalRecordFormHelper.forwardError(this.handler, (Throwable) obj);
        }
    }
}
