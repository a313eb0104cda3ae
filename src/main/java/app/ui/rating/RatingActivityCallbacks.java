/*
 * Forwards two callbacks to static methods of DoctorServicesRatingActivity: a retry request goes
 * to onRetry, and an activity result is passed on to onResultReceived together with the stored
 * activity.
 */
package app.ui.rating;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import listener.RetryListener;

import vn.fenmelio.velsaren.view.doctor_services_rating.DoctorServicesRatingActivity;

public final class RatingActivityCallbacks implements RetryListener, ActivityResultCallback {
    
    public final DoctorServicesRatingActivity activity;
    
    public RatingActivityCallbacks(DoctorServicesRatingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRatingRetry() {
        DoctorServicesRatingActivity.onRetry(activity);
    }
    
    @Override
    public final void onActivityResult(Object any) {
        // The cast throws ClassCastException if the result is anything other than an
        // ActivityResultData.
        final ActivityResultData resultData = (ActivityResultData) any;
        DoctorServicesRatingActivity.onResultReceived(activity, resultData);
    }
}
