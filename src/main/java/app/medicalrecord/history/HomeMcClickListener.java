/*
 * Forwards a view click to one of HomeMcFragment's static handlers, picked by the type given at
 * construction: 0 onNewMcClick, 1 onPrescriptionClick, 2 onMcClick, 3 onBloodPressureClick, 4
 * onHeightClick, 5 onTreatmentClick. One class thus serves several buttons, each with its own
 * instance.
 */
package app.medicalrecord.history;

import android.view.View;

import vn.fenmelio.velsaren.view.medicalrecord.home.HomeMcFragment;

public final class HomeMcClickListener implements View.OnClickListener {
    // selects which fragment handler the click goes to
    public final int type;

    public final HomeMcFragment fragment;

    public HomeMcClickListener(HomeMcFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                HomeMcFragment.onNewMcClick(fragment, view);
                return;
            case 1:
                HomeMcFragment.onPrescriptionClick(fragment, view);
                return;
            case 2:
                HomeMcFragment.onMcClick(fragment, view);
                return;
            case 3:
                HomeMcFragment.onBloodPressureClick(fragment, view);
                return;
            case 4:
                HomeMcFragment.onHeightClick(fragment, view);
                return;
            case 5:
                HomeMcFragment.onTreatmentClick(fragment, view);
                return;
            // Every value outside 0 to 5, negatives included, goes to onPhysicalExamClick.
            default:
                HomeMcFragment.onPhysicalExamClick(fragment, view);
                return;
        }
    }
}
