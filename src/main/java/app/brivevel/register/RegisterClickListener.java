/*
 * Sends a view click to one of five static forward methods on RegisterBriveVelActivity. The
 * integer kind and the activity are fixed when the listener is built, so one class can serve
 * several views on that activity.
 */
package app.brivevel.register;

import android.view.View;

import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * kind maps to a handler: 0 to forwardOnGuideDismiss, 1 to forwardOnBackClick, 2 to
     * forwardOnAddPhotoClick, 3 to forwardOnNextClick.
     */
    public final int kind;
    public final RegisterBriveVelActivity activity;

    public RegisterClickListener(RegisterBriveVelActivity registerBriveVelActivity, int i) {
        this.kind = i;
        this.activity = registerBriveVelActivity;
    }

    // Routes the click to the activity handler chosen by kind
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RegisterBriveVelActivity registerBriveVelActivity = this.activity;
        switch (i) {
            case 0:
                RegisterBriveVelActivity.forwardOnGuideDismiss(registerBriveVelActivity, view);
                return;
            case 1:
                RegisterBriveVelActivity.forwardOnBackClick(registerBriveVelActivity, view);
                return;
            case 2:
                RegisterBriveVelActivity.forwardOnAddPhotoClick(registerBriveVelActivity, view);
                return;
            case 3:
                RegisterBriveVelActivity.forwardOnNextClick(registerBriveVelActivity, view);
                return;
            default:
                // Any other kind, including negative values, ends up here.
                RegisterBriveVelActivity.forwardLaunchSpecialtyPicker(registerBriveVelActivity, view);
                return;
        }
    }
}
