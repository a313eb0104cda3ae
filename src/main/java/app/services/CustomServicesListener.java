/*
 * Routes refresh gestures and activity results to static handlers of
 * CustomServicesForEnterpriseActivity.
 */
package app.services;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import vn.fenmelio.velsaren.view.custom_services_enterprise.CustomServicesForEnterpriseActivity;

/**
 * Serves as both an activity-result callback and OnRefreshListener for one activity.
 */
public final class CustomServicesListener implements ActivityResultCallback, OnRefreshListener {
    public final int mode;
    public final CustomServicesForEnterpriseActivity activity;

    public CustomServicesListener(CustomServicesForEnterpriseActivity customServicesForEnterpriseActivity, int i) {
        this.mode = i;
        this.activity = customServicesForEnterpriseActivity;
    }

    @Override
    public final void onRefresh() {
        // The mode is ignored here, so every instance triggers the same refresh handler.
        CustomServicesForEnterpriseActivity.setupObserver$lambda$31(this.activity);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result's type must suit the mode: mode 0 expects an ActivityResultData and goes to
        // the listener-setup handler. Every other mode expects a Boolean and goes to the
        // observer-setup handler. A mismatched type throws ClassCastException.
        switch (this.mode) {
            case 0:
                CustomServicesForEnterpriseActivity.setupListener$lambda$24(this.activity, (ActivityResultData) obj);
                return;
            default:
                CustomServicesForEnterpriseActivity.setupObserver$lambda$30(this.activity, (Boolean) obj);
                return;
        }
    }
}
