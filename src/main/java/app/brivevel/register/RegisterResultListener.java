/*
 * Passes an activity result to one of three static forward methods on RegisterBriveVelActivity. It
 * picks the method by the kind fixed at construction and casts the untyped result to the type that
 * method takes.
 */
package app.brivevel.register;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity;

public final class RegisterResultListener implements ActivityResultCallback {
    public final int kind;
    public final RegisterBriveVelActivity activity;

    public RegisterResultListener(RegisterBriveVelActivity registerBriveVelActivity, int i) {
        this.kind = i;
        this.activity = registerBriveVelActivity;
    }

    // Routes the result to the activity handler chosen by kind
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        RegisterBriveVelActivity registerBriveVelActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 expects an int[]. A null result passes the cast, but a result of any
                // other type throws ClassCastException.
                RegisterBriveVelActivity.forwardOnSpecialtiesChanged(registerBriveVelActivity, (int[]) obj);
                return;
            case 1:
                RegisterBriveVelActivity.forwardHandleSubmitSuccess(registerBriveVelActivity, (Integer) obj);
                return;
            // Every kind other than 0 or 1 treats the result as ActivityResultData.
            default:
                RegisterBriveVelActivity.forwardHandleSubmitResult(registerBriveVelActivity, (ActivityResultData) obj);
                return;
        }
    }
}
