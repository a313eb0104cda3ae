/*
 * Routes a result from one of DetailPathologicalActivity's launchers back into that activity. The
 * target code fixed at construction picks which static handler gets the result, and the raw result
 * object is cast to the type that handler takes.
 */
package vn.fenmelio.velsaren.view.recommend_consultant.detail;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

// Hands an activity result to the activity's handler chosen by target.
public final class ActivityResultRouter implements ActivityResultCallback {
    public final int target;
    public final DetailPathologicalActivity activity;

    public ActivityResultRouter(DetailPathologicalActivity activity, int target) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Target 0 casts the result to ActivityResultData. Every other target treats it as the
        // provider-list result and casts it to Boolean, so a router built with the wrong target
        // throws ClassCastException.
        switch (this.target) {
            case 0:
                DetailPathologicalActivity.handleBriveVelResult(this.activity, (ActivityResultData) result);
                return;
            default:
                DetailPathologicalActivity.handleProviderListResult(this.activity, (Boolean) result);
                return;
        }
    }
}
