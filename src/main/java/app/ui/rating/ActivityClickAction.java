/*
 * Routes a click to one of two static handlers on DoctorServicesRatingActivity, chosen by the kind
 * fixed at construction: 0 calls onPrimaryClick and any other value calls onSecondaryClick, each
 * getting the stored activity and the clicked view.
 */
package app.ui.rating;

import android.view.View;

import vn.fenmelio.velsaren.view.doctor_services_rating.DoctorServicesRatingActivity;

public final class ActivityClickAction implements View.OnClickListener {
    
    public final int kind;
    public final DoctorServicesRatingActivity activity;
    
    public ActivityClickAction(DoctorServicesRatingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DoctorServicesRatingActivity.onPrimaryClick(activity, view);
                break;
            default:
                DoctorServicesRatingActivity.onSecondaryClick(activity, view);
                break;
        }
    }
}
