/*
 * Routes an activity-result callback to the outstanding-service activity. Kind 0 treats the result
 * as ActivityResultData and passes it to onLaunchResult. Any other kind treats it as a Boolean and
 * passes it to onPermissionResult.
 */
package app.outstanding;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import vn.fenmelio.velsaren.view.outstanding_service.OutstandingServiceActivity;

public final class OutstandingServiceResultListener implements ActivityResultCallback {
    public final int kind;
    public final OutstandingServiceActivity activity;

    public OutstandingServiceResultListener(OutstandingServiceActivity outstandingServiceActivity, int i) {
        this.kind = i;
        this.activity = outstandingServiceActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The kind must match the contract this listener was registered with; otherwise the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                OutstandingServiceActivity.onLaunchResult(this.activity, (ActivityResultData) obj);
                return;
            default:
                OutstandingServiceActivity.onPermissionResult(this.activity, (Boolean) obj);
                return;
        }
    }
}
