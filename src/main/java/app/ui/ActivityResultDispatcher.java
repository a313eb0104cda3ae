/*
 * Lets one callback class serve several result launchers of the order fragment. The action code
 * fixed at construction decides which handler gets the result and what type the result is cast to.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import vn.fenmelio.velsaren.model.CustomerAddress;

/**
 * Routes activity results to the matching {@link OrderMedicineFragment} handler.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int action;
    public final OrderMedicineFragment host;

    public ActivityResultDispatcher(OrderMedicineFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        int act = this.action;
        OrderMedicineFragment self = this.host;
        switch (act) {
            case 0: OrderMedicineFragment.callOnPhotoListUpdated(self, (List) result); break;
            case 1: OrderMedicineFragment.callOnPhotosSelected(self, (List) result); break;
            case 2: OrderMedicineFragment.callOnAddressSelected(self, (CustomerAddress) result); break;
            // Codes other than 0, 1 and 2 cast the result to Boolean; a result of any other type
            // throws ClassCastException.
            default: OrderMedicineFragment.callRefreshAfterResult(self, (Boolean) result); break;
        }
    }
}
