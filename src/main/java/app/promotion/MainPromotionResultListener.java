/*
 * Routes an activity-result callback to the main promotion activity. Kind 0 casts the result to
 * ActivityResultData and passes it to onLaunchResult. Any other kind casts it to Boolean and
 * passes it to onPermissionResult. A kind that does not match the registered contract throws
 * ClassCastException at the cast.
 */
package app.promotion;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import vn.fenmelio.velsaren.view.promotion.MainPromotionActivity;

public final class MainPromotionResultListener implements ActivityResultCallback {
    public final int kind;
    public final MainPromotionActivity activity;

    public MainPromotionResultListener(MainPromotionActivity mainPromotionActivity, int i) {
        this.kind = i;
        this.activity = mainPromotionActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                MainPromotionActivity.onLaunchResult(this.activity, (ActivityResultData) obj);
                return;
            default:
                MainPromotionActivity.onPermissionResult(this.activity, (Boolean) obj);
                return;
        }
    }
}
