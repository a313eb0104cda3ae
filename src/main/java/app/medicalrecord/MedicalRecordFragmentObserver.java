/*
 * Passes LiveData values to MedicalRecordFragment. Each observer is bound by its index to one
 * stream, and the raw value is cast to the type that the stream's static handler accepts.
 */
package app.medicalrecord;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordFragment;

public final class MedicalRecordFragmentObserver implements Observer {
    public final int index;
    public final MedicalRecordFragment handler;

    public MedicalRecordFragmentObserver(MedicalRecordFragment medicalRecordFragment, int i) {
        this.index = i;
        this.handler = medicalRecordFragment;
    }

    // The index selects which fragment handler receives the value.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.index;
        // Index 0 carries a Boolean loading flag and 1 a Throwable. Index 2 goes to forwardYears
        // with an ArrayList, and any other index goes to forwardRecordTypes with a List. A
        // mismatched value throws ClassCastException.
        if (i == 0) {
            MedicalRecordFragment.forwardLoading(this.handler, (Boolean) obj);
        } else if (i == 1) {
            MedicalRecordFragment.forwardError(this.handler, (Throwable) obj);
        } else if (i == 2) {
            MedicalRecordFragment.forwardYears(this.handler, (ArrayList) obj);
        } else {
            MedicalRecordFragment.forwardRecordTypes(this.handler, (List) obj);
        }
    }
}
