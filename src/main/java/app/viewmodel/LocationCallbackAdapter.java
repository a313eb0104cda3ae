/*
 * Two ClinicViewModel2 location hooks in one class, chosen by kind. h starts the settings request
 * and signals true; onFailure reports a failed settings check to the view model.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Location callbacks of ClinicViewModel2. kind 0 is the source of startLocationTracking: it asks
 * for one fix (delivered to NearbyLocationCallback once the device settings allow it) and emits
 * true. kind 1 gets a failed settings check: the exception goes to errorState, where the screen
 * offers the system dialog for a resolvable one.
 */
public final class LocationCallbackAdapter implements df.b0_2, OnFailureListener {
    public final ClinicViewModel2 viewModel;
    public final int kind;

    public LocationCallbackAdapter(ClinicViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void h(rf.a_2 emitter) {
        viewModel.locationService.requestLocationSettings(viewModel.locationRequest);
        // True is passed on right after the request is made, without waiting for the settings
        // outcome or a fix.
        emitter.a(Boolean.TRUE);
    }

    @Override
    public void onFailure(Exception e) {
        // Loading is cleared first, so the screen stops its spinner before handling the exception.
        viewModel.getLoading().setValue(Boolean.FALSE);
        viewModel.errorState.setValue(e);
    }
}
