/*
 * ActivityResultCallback for DetailPromotionActivity. checkType 0 treats the result as
 * ActivityResultData and calls onActivityResultData; any other value treats it as a Boolean for
 * onPermissionResult.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import vn.fenmelio.velsaren.view.activity.DetailPromotionActivity;

public final class PromotionResultCallback implements ActivityResultCallback {


    public final DetailPromotionActivity activity;
    public final int checkType;

    public PromotionResultCallback(DetailPromotionActivity activity, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        DetailPromotionActivity target = this.activity;
        // The cast must match the launcher this callback is registered with, or ClassCastException
        // is thrown when the result arrives.
        switch(checkType) {
            case 0:
                DetailPromotionActivity.onActivityResultData(target, (ActivityResultData)result);
                break;
            default:
                DetailPromotionActivity.onPermissionResult(target, (Boolean)result);
                break;
        }

    }

}
