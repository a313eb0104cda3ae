/*
 * Routes a view click to one of two static handlers on MainNewUserProfileActivity, chosen by a
 * code fixed at construction: 0 calls forwardBackClick and any other code calls forwardSaveClick,
 * each with the activity and the clicked view.
 */
package app.healthprofile;

import android.view.View;

import vn.fenmelio.velsaren.view.profile_v2.MainNewUserProfileActivity;

public final class ProfileActivityClickListener implements View.OnClickListener {

    // 0 handles the back click, any other value the save click
    public final int action;
    public final MainNewUserProfileActivity activity;

    /**
     * The constructor takes the activity first and the code second, the reverse of the field
     * order.
     */
    public ProfileActivityClickListener(MainNewUserProfileActivity mainNewUserProfileActivity, int action) {
        this.action = action;
        this.activity = mainNewUserProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainNewUserProfileActivity activity = this.activity;
        switch (action) {
            case 0:
                MainNewUserProfileActivity.forwardBackClick(activity, view);
                return;
            default:
                MainNewUserProfileActivity.forwardSaveClick(activity, view);
                return;
        }
    }
}
