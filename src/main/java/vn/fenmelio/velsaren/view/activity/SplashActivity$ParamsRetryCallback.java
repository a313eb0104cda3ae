/*
 * Error-dialog callback that asks the activity's StartupViewModel to load the params again once
 * the dialog is dismissed, retrying the startup request.
 */
package vn.fenmelio.velsaren.view.activity;

import app.ui.dialog.ErrorInfoDialog;

public final class SplashActivity$ParamsRetryCallback implements ErrorInfoDialog.Callback {
    final SplashActivity val$activity;

    public SplashActivity$ParamsRetryCallback(SplashActivity activity) {
        this.val$activity = activity;
    }

    @Override
    public void onDismissed() {
        SplashActivity.access$getSplashVm(this.val$activity).loadParams();
    }
}
