/*
 * Single View.OnClickListener that routes a click to a static handler on one of several
 * activities, chosen by checkType. The mapping is 0 DetailPromotionActivity close, 1
 * MenuPolicyActivity back, 2 PhoneNumberActivity call, 3 RegisterUserActivity next, and any other
 * value ScanQRCodeActivity scan.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.view.activity.DetailPromotionActivity;
import vn.fenmelio.velsaren.view.activity.MenuPolicyActivity;
import vn.fenmelio.velsaren.view.activity.PhoneNumberActivity;
import vn.fenmelio.velsaren.view.activity.RegisterUserActivity;
import vn.fenmelio.velsaren.view.activity.ScanQRCodeActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int checkType;
    public ActivityClickListener(BaseActivity activity, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // The stored BaseActivity is cast to the activity class that the case names. checkType
        // must therefore be paired with an instance of that class, or the click throws
        // ClassCastException.
        switch(this.checkType) {
            case 0:
                DetailPromotionActivity.onCloseClick((DetailPromotionActivity)this.activity, view);
                break;
            case 1:
                MenuPolicyActivity.onBackClick((MenuPolicyActivity)this.activity, view);
                break;
            case 2:
                PhoneNumberActivity.onCallClick((PhoneNumberActivity)this.activity, view);
                break;
            case 3:
                RegisterUserActivity.onNextClick((RegisterUserActivity)this.activity, view);
                break;
            default:
                ScanQRCodeActivity.onScanClick((ScanQRCodeActivity)this.activity, view);
                break;
        }

    }

}
