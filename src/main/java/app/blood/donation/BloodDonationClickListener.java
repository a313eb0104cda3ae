/*
 * Routes clicks on the blood donation screen to one of two static handlers on
 * BloodDonationFragment, picked by the action code fixed at construction.
 */
package app.blood.donation;

import android.view.View;

import vn.fenmelio.velsaren.view.blood_donation.BloodDonationFragment;

public final class BloodDonationClickListener implements View.OnClickListener {

    public BloodDonationClickListener(BloodDonationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final BloodDonationFragment fragment;
    public final int action;

    @Override
    public final void onClick(View v) {
        // Only action 0 goes to handleBackClick; every other value goes to handleInfoClick.
        switch(action) {
            case 0:
                BloodDonationFragment.handleBackClick(this.fragment, v);
                break;
            default:
                BloodDonationFragment.handleInfoClick(fragment, v);
        }
    }
}
