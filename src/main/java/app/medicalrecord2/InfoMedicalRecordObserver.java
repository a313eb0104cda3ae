/*
 * Passes androidx lifecycle Observer updates to InfoMedicalRecordFragment. With code 0 each value
 * is handled as an error; with any other code it is handled as a loaded medical record.
 */
package app.medicalrecord2;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.FullNewMedicalRecordResponse;
import vn.fenmelio.velsaren.view.new_medicalrecord.InfoMedicalRecordFragment;

public final class InfoMedicalRecordObserver implements Observer {
    public final int position;
    public final InfoMedicalRecordFragment fragment;

    public InfoMedicalRecordObserver(InfoMedicalRecordFragment infoMedicalRecordFragment, int i) {
        this.position = i;
        this.fragment = infoMedicalRecordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.position;
        InfoMedicalRecordFragment infoMedicalRecordFragment = this.fragment;
        // Observer is raw, so the cast decides the type. Code 0 needs a Throwable and any other
        // code needs a FullNewMedicalRecordResponse; a value of the wrong type throws
        // ClassCastException.
        switch (i) {
            case 0:
                InfoMedicalRecordFragment.dispatchError(infoMedicalRecordFragment, (Throwable) obj);
                return;
            default:
                InfoMedicalRecordFragment.dispatchMedicalRecordLoaded(infoMedicalRecordFragment, (FullNewMedicalRecordResponse) obj);
                return;
        }
    }
}
