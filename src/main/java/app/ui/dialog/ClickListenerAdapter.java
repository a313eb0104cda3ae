/*
 * Sends a click to FamiliarHospitalFragment by a fixed index: 0 goes to forwardCloseClicked, and
 * any other index to forwardAddClicked. Each call receives the owner fragment and the clicked
 * view.
 */
package app.ui.dialog;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * The index is fixed at construction and never changes afterwards.
     */
    public ClickListenerAdapter(FamiliarHospitalFragment familiarHospitalFragment, int i) {
        this.index = i;
        this.owner = familiarHospitalFragment;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        FamiliarHospitalFragment familiarOwner = this.owner;
        switch (index) {
            case 0:
                FamiliarHospitalFragment.forwardCloseClicked(familiarOwner, v);
                break;
            default:
                FamiliarHospitalFragment.forwardAddClicked(familiarOwner, v);
                break;
        }
    }

    public final FamiliarHospitalFragment owner;
    public final int index;
}
