/*
 * Forwards observed values to one of three static MedicalIndexActivity callbacks, chosen by
 * callbackId. Code 0 casts the value to a Boolean loading flag, 1 to a Throwable error, and any
 * other code to an ArrayList. A value of the wrong type throws ClassCastException.
 */
package app.taldator;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import vn.fenmelio.velsaren.view.medical_record_chart.MedicalIndexActivity;

public final class MedicalIndexObserver implements Observer {
    private final int callbackId;
    private final MedicalIndexActivity activity;

    public MedicalIndexObserver(MedicalIndexActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object input) {
        switch (callbackId) {
            case 0:
                MedicalIndexActivity.onLoadingChanged(activity, (Boolean) input);
                break;
            case 1:
                MedicalIndexActivity.onError(activity, (Throwable) input);
                break;
            default:
                MedicalIndexActivity.onIndexListLoaded(activity, (ArrayList) input);
                break;
        }
    }
}
