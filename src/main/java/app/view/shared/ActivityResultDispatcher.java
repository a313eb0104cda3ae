/*
 * Activity result callback for MarketplaceDoctorFragment. It casts the untyped result and passes
 * it to one of two static handlers on the fragment, chosen by the constructor index.
 */
package app.view.shared;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;

public final class ActivityResultDispatcher implements ActivityResultCallback {

    public final int index;
    public final MarketplaceDoctorFragment owner;

    public ActivityResultDispatcher(MarketplaceDoctorFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (index) {
            case 0:
                // The cast must match the launcher this instance was registered with; an index
                // that does not match throws ClassCastException.
                MarketplaceDoctorFragment.forwardPaymentResult(owner, (CallBackPaymentData) result);
                break;
            // Any non-zero index treats the result as ActivityResultData.
            default:
                MarketplaceDoctorFragment.forwardBriveVelState(owner, (ActivityResultData) result);
                break;
        }
    }
}
