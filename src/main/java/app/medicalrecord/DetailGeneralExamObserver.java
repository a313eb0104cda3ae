/*
 * Feeds LiveData updates into DetailGeneralExamFragment. Each instance is bound to one stream by
 * its index, and it casts the untyped value to that stream's type before passing it to a static
 * fragment handler.
 */
package app.medicalrecord;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.view.medicalrecord.DetailGeneralExamFragment;

public final class DetailGeneralExamObserver implements Observer {
    public final int index;
    public final DetailGeneralExamFragment handler;

    public DetailGeneralExamObserver(DetailGeneralExamFragment detailGeneralExamFragment, int i) {
        this.index = i;
        this.handler = detailGeneralExamFragment;
    }

    // The index selects which fragment handler receives the value.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.index;
        // Index 0 expects a Boolean loading flag and 1 a Throwable; 2 and any other index expect a
        // MedicalRecord. Observing a stream with the wrong index makes the cast throw
        // ClassCastException.
        if (i == 0) {
            DetailGeneralExamFragment.forwardLoading(this.handler, (Boolean) obj);
        } else if (i != 1) {
            DetailGeneralExamFragment.forwardRecord(this.handler, (MedicalRecord) obj);
        } else {
            DetailGeneralExamFragment.forwardError(this.handler, (Throwable) obj);
        }
    }
}
