/*
 * Forwards a tap to PrescriptionFragment by code. Code 0 calls invokeBackClick and any other code
 * calls invokeOrderClick, each with the fragment and the tapped view.
 */
package app.medicalrecord2;

import android.view.View;

import vn.fenmelio.velsaren.view.new_medicalrecord.PrescriptionFragment;

public final class PrescriptionClickListener implements View.OnClickListener {
    public final int position;
    public final PrescriptionFragment fragment;

    /**
     * The code and fragment are fixed here and read on every tap.
     */
    public PrescriptionClickListener(PrescriptionFragment prescriptionFragment, int i) {
        this.position = i;
        this.fragment = prescriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        PrescriptionFragment prescriptionFragment = this.fragment;
        switch (i) {
            case 0:
                PrescriptionFragment.invokeBackClick(prescriptionFragment, view);
                return;
            default:
                PrescriptionFragment.invokeOrderClick(prescriptionFragment, view);
                return;
        }
    }
}
