/*
 * Callback for the ErrorInfoDialog shown after an OTP send failure; on dismissal it asks the
 * fragment's OtpViewModel for a new code with the fragment's current country code and phone, read
 * through its access methods.
 */
package app.deleteaccount;

import app.ui.dialog.ErrorInfoDialog;

/**
 * Requests another OTP when the error dialog reports back.
 */
public final class ResendConfirmListener implements ErrorInfoDialog.Callback {
    final DeleteAccountOtpFragment fragment;

    public ResendConfirmListener(DeleteAccountOtpFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDismissed() {
        DeleteAccountOtpFragment.access$getSendViewModel(this.fragment).requestOtpWithFcmToken(
                DeleteAccountOtpFragment.access$getCountryCode$p(this.fragment),
                DeleteAccountOtpFragment.access$getPhone$p(this.fragment));
    }
}
