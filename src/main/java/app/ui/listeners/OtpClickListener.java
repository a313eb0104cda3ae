/*
 * Click listener for OTPActivity that calls one static bridge with the stored activity and the
 * clicked view. The mapping is 0 close screen, 1 dial hotline, 2 privacy policy, and any other
 * value resend.
 */
package app.ui.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.activity.OTPActivity;

public final class OtpClickListener implements View.OnClickListener {

    public final OTPActivity activity;

    public final int checkType;


    public OtpClickListener(OTPActivity activity,int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View otpView) {
        OTPActivity target = this.activity;

        // Resend is the default branch, so an unexpected checkType triggers the resend bridge
        // rather than doing nothing.
        switch(checkType) {

            case 0:
                OTPActivity.bridgeCloseScreen(target, otpView);
                break;
            case 1:
                OTPActivity.bridgeDialHotline(target, otpView);
                break;
            case 2:
                OTPActivity.bridgeOpenPrivacyPolicy(target, otpView);
                break;
            default:
                OTPActivity.bridgeResendClicked(target, otpView);
                break;
        }

    }

}
