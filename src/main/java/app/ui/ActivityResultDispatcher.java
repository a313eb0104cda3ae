package app.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import vn.fenmelio.velsaren.model.CustomerAddress;

/**
 * Routes activity results to the matching {@link PrescriptionFragment} handler.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int action;
    public final PrescriptionFragment host;

    public ActivityResultDispatcher(PrescriptionFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The action code decides how the untyped result is cast. A wrong code for the registered
        // contract throws ClassCastException here.
        int act = this.action;
        PrescriptionFragment self = this.host;
        switch (act) {
            case 0: PrescriptionFragment.callOnPhotoListUpdated(self, (List) result); break;
            case 1: PrescriptionFragment.callOnPhotosSelected(self, (List) result); break;
            case 2: PrescriptionFragment.callOnAddressSelected(self, (CustomerAddress) result); break;
            // An unboxing cast: a null result reaching a handler that takes a primitive boolean
            // would throw.
            default: PrescriptionFragment.callRefreshAfterResult(self, (Boolean) result); break;
        }
    }
}
