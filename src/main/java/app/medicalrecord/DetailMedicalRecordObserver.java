/*
 * Forwards LiveData values to DetailMedicalRecordFragment, one observer per stream. The
 * constructor's index fixes the stream, and the raw Object is cast to the type that the chosen
 * handler takes.
 */
package app.medicalrecord;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.view.medicalrecord.DetailMedicalRecordFragment;

public final class DetailMedicalRecordObserver implements Observer {
    public final int index;
    public final DetailMedicalRecordFragment handler;

    public DetailMedicalRecordObserver(DetailMedicalRecordFragment detailMedicalRecordFragment, int i) {
        this.index = i;
        this.handler = detailMedicalRecordFragment;
    }

    // The index selects which fragment handler receives the value.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.index;
        // Index 0 is a Boolean loading flag, 1 a Throwable and 2 a MedicalRecordResponse. Every
        // other index, such as 3, goes to forwardRecords with an ArrayList. A value of any other
        // type throws ClassCastException at the cast.
        if (i == 0) {
            DetailMedicalRecordFragment.forwardLoading(this.handler, (Boolean) obj);
        } else if (i == 1) {
            DetailMedicalRecordFragment.forwardError(this.handler, (Throwable) obj);
        } else if (i == 2) {
            DetailMedicalRecordFragment.forwardResponse(this.handler, (MedicalRecordResponse) obj);
        } else {
            DetailMedicalRecordFragment.forwardRecords(this.handler, (ArrayList) obj);
        }
    }
}
