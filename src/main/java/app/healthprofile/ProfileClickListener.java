/*
 * Routes a tap to one of seven static handlers on HistoryAllergiesFragment, chosen by the code
 * given at construction. The fragment, the profile item and the tapped view are passed along to
 * that handler.
 */
package app.healthprofile;

import android.view.View;

import binding.ProfileItem;

import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int position;
    public final HistoryAllergiesFragment owner;
    public final ProfileItem item;

    @Override
    public final void onClick(View view) {
        int i = this.position;
        ProfileItem profileItem = this.item;
        HistoryAllergiesFragment historyAllergiesFragment = this.owner;
        // Codes 0 to 5 map to health, surgery history, family history, birth status, allergies and
        // disabilities. Any other code, for example 6 or -1, goes to onOtherTabClick.
        switch (i) {
            case 0:
                HistoryAllergiesFragment.onHealthTabClick(historyAllergiesFragment, profileItem, view);
                return;
            case 1:
                HistoryAllergiesFragment.onHistorySurgeryTabClick(historyAllergiesFragment, profileItem, view);
                return;
            case 2:
                HistoryAllergiesFragment.onFamilyHistoryTabClick(historyAllergiesFragment, profileItem, view);
                return;
            case 3:
                HistoryAllergiesFragment.onBornStatusTabClick(historyAllergiesFragment, profileItem, view);
                return;
            case 4:
                HistoryAllergiesFragment.onAllergiesTabClick(historyAllergiesFragment, profileItem, view);
                return;
            case 5:
                HistoryAllergiesFragment.onDisabilitiesTabClick(historyAllergiesFragment, profileItem, view);
                return;
            default:
                HistoryAllergiesFragment.onOtherTabClick(historyAllergiesFragment, profileItem, view);
                return;
        }
    }

    /**
     * The code fixes which handler runs for the whole life of this listener.
     */
    public ProfileClickListener(HistoryAllergiesFragment historyAllergiesFragment, ProfileItem profileItem, int i) {
        this.position = i;
        this.owner = historyAllergiesFragment;
        this.item = profileItem;
    }
}
