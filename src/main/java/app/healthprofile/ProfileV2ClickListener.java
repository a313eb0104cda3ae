/*
 * Routes a view click to one of two static handlers on HistoryAllergiesFragment, chosen by a code
 * fixed at construction: 0 calls onDiseaseClick and any other code calls onFamilyDiseaseClick,
 * each with the fragment and the clicked view.
 */
package app.healthprofile;

import android.view.View;

import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment;

public final class ProfileV2ClickListener implements View.OnClickListener {

    // 0 selects the allergy click handler, any other value the selection handler
    public final int action;
    public final HistoryAllergiesFragment fragment;

    /**
     * The constructor takes the fragment first and the code second, the reverse of the field
     * order.
     */
    public ProfileV2ClickListener(HistoryAllergiesFragment historyAllergiesFragment, int action) {
        this.action = action;
        this.fragment = historyAllergiesFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HistoryAllergiesFragment fragment = this.fragment;
        switch (action) {
            case 0:
                HistoryAllergiesFragment.onDiseaseClick(fragment, view);
                return;
            default:
                HistoryAllergiesFragment.onFamilyDiseaseClick(fragment, view);
                return;
        }
    }
}
