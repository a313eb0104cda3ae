/*
 * Lifecycle observer that passes each emitted value to MainNewUserProfileActivity and casts it by
 * a fixed code: 0 sends it as a Throwable to forwardSaveError, and any other code sends it as a
 * Boolean to forwardSaveResult.
 */
package app.healthprofile;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.view.profile_v2.MainNewUserProfileActivity;

public final class ProfileActivityObserver implements Observer {

    // 0 observes save errors, any other value save results
    public final int action;
    public final MainNewUserProfileActivity activity;

    public ProfileActivityObserver(MainNewUserProfileActivity mainNewUserProfileActivity, int action) {
        this.action = action;
        this.activity = mainNewUserProfileActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int action = this.action;
        MainNewUserProfileActivity activity = this.activity;
        switch (action) {
            case 0:
                // A value of the other type throws ClassCastException here; null passes the cast
                // unchanged.
                MainNewUserProfileActivity.forwardSaveError(activity, (Throwable) value);
                return;
            default:
                MainNewUserProfileActivity.forwardSaveResult(activity, (Boolean) value);
                return;
        }
    }
}
