/*
 * Routes one click to a HomeFragment handler chosen by an integer action code fixed at
 * construction, so a single listener class can serve many views. Codes 0 to 8 go to
 * HomeFragmentClickHandlers and the rest to static methods on HomeFragment.
 */
package vn.fenmelio.velsaren.view.home;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    /**
     * The fragment and action code are stored once and passed unchanged to the chosen handler on
     * every click.
     */
    public ClickDispatcher(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment fragment = this.fragment;
        // Each case returns at once after its handler, so exactly one handler runs per click.
        switch (action) {
            case 0:
                HomeFragmentClickHandlers.onAvatarClick(fragment, view);
                return;
            case 1:
                HomeFragmentClickHandlers.onNotificationClick(fragment, view);
                return;
            case 2:
                HomeFragmentClickHandlers.onSearchClick(fragment, view);
                return;
            case 3:
                HomeFragmentClickHandlers.onBookingClick(fragment, view);
                return;
            case 4:
                HomeFragmentClickHandlers.onDoctorsClick(fragment, view);
                return;
            case 5:
                HomeFragmentClickHandlers.onHospitalsClick(fragment, view);
                return;
            case 6:
                HomeFragmentClickHandlers.onMedicineClick(fragment, view);
                return;
            case 7:
                HomeFragmentClickHandlers.onHealthRecordClick(fragment, view);
                return;
            case 8:
                HomeFragmentClickHandlers.onSeeAllClick(fragment, view);
                return;
            case 9:
                HomeFragment.onChatClick(fragment, view);
                return;
            case 10:
                HomeFragment.onCallClick(fragment, view);
                return;
            case 11:
                HomeFragment.onNewsClick(fragment, view);
                return;
            case 12:
                HomeFragment.onVaccineClick(fragment, view);
                return;
            case 13:
                HomeFragment.onTestResultClick(fragment, view);
                return;
            case 14:
                HomeFragment.onInsuranceClick(fragment, view);
                return;
            case 15:
                HomeFragment.onPrescriptionClick(fragment, view);
                return;
            case 16:
                HomeFragment.onMenuClick(fragment, view);
                return;
            // Every code outside 0 to 16, negatives included, ends up here, so an unexpected code
            // calls onSupportClick instead of doing nothing.
            default:
                HomeFragment.onSupportClick(fragment, view);
                return;
        }
    }
}
