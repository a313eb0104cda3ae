/*
 * Forwards an activity result to one of two static DoctorInfoFragment handlers, chosen by the type
 * fixed at construction.
 */
package app.doctor.profile;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;
import vn.fenmelio.velsaren.view.doctor.profile.DoctorInfoFragment;
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;

public final class DoctorProfileResultCallback implements ActivityResultCallback {
    public final int type;
    public final DoctorInfoFragment fragment;

    public DoctorProfileResultCallback(DoctorInfoFragment doctorInfoFragment, int i) {
        this.type = i;
        this.fragment = doctorInfoFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        DoctorInfoFragment doctorInfoFragment = this.fragment;
        // Type 0 treats the result as CallBackPaymentData, and any other type treats it as
        // ActivityResultData. The casts are unchecked, so registering this with a launcher that
        // returns some other non-null type throws ClassCastException when the result arrives.
        switch (i) {
            case 0:
                DoctorInfoFragment.onPaymentResult(doctorInfoFragment, (CallBackPaymentData) obj);
                return;
            default:
                DoctorInfoFragment.onTreatmentPreferenceResult(doctorInfoFragment, (ActivityResultData) obj);
                return;
        }
    }
}
