/*
 * Runs one of two deferred activity actions chosen by an int code. Code 0 casts the activity to
 * DetailPromotionActivity and runs its deferred action; any other value casts it to MainActivity
 * and runs MainActivity's deferred action.
 */
package vn.fenmelio.velsaren.view.activity;

import app.ui.click.BaseActivity;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final BaseActivity activity;

    public DeferredActionRunnable(BaseActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                DetailPromotionActivity$DeferredAction.run((DetailPromotionActivity) baseActivity);
                return;
            default:
                // A non-zero code paired with an activity that is not a MainActivity fails here
                // with a ClassCastException.
                MainActivity.runDeferredAction((MainActivity) baseActivity);
                return;
        }
    }
}
