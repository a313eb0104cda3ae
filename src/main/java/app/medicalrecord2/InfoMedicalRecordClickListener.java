/*
 * Forwards a tap to InfoMedicalRecordFragment by code. Code 0 runs dispatchBackClick and any other
 * code runs dispatchPrescriptionClick, each given the fragment and the tapped view.
 */
package app.medicalrecord2;

import android.view.View;

import vn.fenmelio.velsaren.view.new_medicalrecord.InfoMedicalRecordFragment;

public final class InfoMedicalRecordClickListener implements View.OnClickListener {
    public final int position;
    public final InfoMedicalRecordFragment fragment;

    /**
     * The fragment and code are kept for the listener's whole life and read on every tap.
     */
    public InfoMedicalRecordClickListener(InfoMedicalRecordFragment infoMedicalRecordFragment, int i) {
        this.position = i;
        this.fragment = infoMedicalRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        InfoMedicalRecordFragment infoMedicalRecordFragment = this.fragment;
        switch (i) {
            case 0:
                InfoMedicalRecordFragment.dispatchBackClick(infoMedicalRecordFragment, view);
                return;
            default:
                InfoMedicalRecordFragment.dispatchPrescriptionClick(infoMedicalRecordFragment, view);
                return;
        }
    }
}
