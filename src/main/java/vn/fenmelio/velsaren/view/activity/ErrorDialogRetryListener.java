/*
 * Retry hook for the resend error dialog: when it is dismissed, it asks the activity's
 * resendViewModel for a new code with the stored country code and phone number.
 */
package vn.fenmelio.velsaren.view.activity;

import app.ui.dialog.ErrorInfoDialog;

import app.viewmodel.OtpViewModel;

public final class ErrorDialogRetryListener implements ErrorInfoDialog.Callback {
    final OTPActivity activity;

    public ErrorDialogRetryListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        OtpViewModel viewModel = this.activity.resendViewModel;
        // Skipped while the view model is null.
        if (viewModel != null) {
            viewModel.requestOtpWithFcmToken(this.activity.countryCode, this.activity.phoneNumber);
        }
    }
}
