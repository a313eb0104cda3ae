/*
 * Sends login-screen clicks to static handlers on the login activity. A type of 0 calls the
 * primary handler and any other value calls the secondary one. The activity and the type are fixed
 * at construction.
 */
package login;

import android.view.View;

import vn.fenmelio.velsaren.view.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    // Selects which click handler of the activity is invoked.
    public final int type;

    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        LoginActivity loginActivity = this.activity;
        switch (this.type) {
            case 0:
                LoginActivity.onPrimaryClick(loginActivity, v);
                return;
            default:
                LoginActivity.onSecondaryClick(loginActivity, v);
                return;
        }
    }

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }
}
