/*
 * Forwards a tap to DetailMedicalRecordFragment by code. Code 0 calls invokeAssignClick and every
 * other code, such as 1, calls invokeBackClick, each with the fragment and the tapped view.
 */
package app.medicalrecord2;

import android.view.View;

import vn.fenmelio.velsaren.view.new_medicalrecord.DetailMedicalRecordFragment;

public final class DetailMedicalRecordClickListener implements View.OnClickListener {
    public final int position;
    public final DetailMedicalRecordFragment fragment;

    /**
     * The code is fixed at construction, so a given listener always runs the same handler.
     */
    public DetailMedicalRecordClickListener(DetailMedicalRecordFragment detailMedicalRecordFragment, int i) {
        this.position = i;
        this.fragment = detailMedicalRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        DetailMedicalRecordFragment detailMedicalRecordFragment = this.fragment;
        switch (i) {
            case 0:
                DetailMedicalRecordFragment.invokeAssignClick(detailMedicalRecordFragment, view);
                return;
            default:
                DetailMedicalRecordFragment.invokeBackClick(detailMedicalRecordFragment, view);
                return;
        }
    }
}
