/*
 * Routes an activity-result callback to a promotion-detail activity by kind. Kind 0 casts the
 * result to ActivityResultData and calls onLaunchResult. Any other kind casts it to Boolean and
 * calls onPermissionResult. The kind must match the contract the listener is registered with;
 * otherwise the cast throws ClassCastException.
 */
package app.promotion;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import vn.fenmelio.velsaren.view.promotion.DetailPromotionActivity;

public final class DetailPromotionResultListener implements ActivityResultCallback {
    public final int kind;
    public final DetailPromotionActivity activity;

    public DetailPromotionResultListener(DetailPromotionActivity detailPromotionActivity, int i) {
        this.kind = i;
        this.activity = detailPromotionActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                DetailPromotionActivity.onLaunchResult(this.activity, (ActivityResultData) obj);
                return;
            default:
                DetailPromotionActivity.onPermissionResult(this.activity, (Boolean) obj);
                return;
        }
    }
}
