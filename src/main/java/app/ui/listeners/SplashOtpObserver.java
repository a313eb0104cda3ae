/*
 * LiveData Observer shared by OTPActivity and SplashActivity. checkType 0 hands the value to
 * OTPActivity.bridgeStartRegisterActivity, and any other value goes to
 * SplashActivity.access$openPhoneNumber, each together with the stored activity.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.view.activity.OTPActivity;
import vn.fenmelio.velsaren.view.activity.SplashActivity;

public final class SplashOtpObserver implements Observer {

    public final BaseActivity activity;
    public final int checkType;

    public SplashOtpObserver(BaseActivity activity, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object items) {
        BaseActivity target = this.activity;

        // The BaseActivity is downcast per case, so it must be an OTPActivity for 0 and a
        // SplashActivity for any other value, or ClassCastException is thrown.
        switch(checkType) {
            case 0:
                OTPActivity.bridgeStartRegisterActivity((OTPActivity)target, items);
                break;
            default:
                SplashActivity.access$openPhoneNumber((SplashActivity)target, items);
                break;
        }

    }

}
