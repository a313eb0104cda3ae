/*
 * Sends a view click to one of three static TaldaTorActivity handlers, chosen by the code fixed at
 * construction. Code 0 calls onFirstButtonClick, 1 calls onSecondButtonClick, and any other value
 * calls onThirdButtonClick, each with the activity and the clicked view.
 */
package app.taldator;

import android.view.View;

import vn.fenmelio.velsaren.view.medical_record_chart.TaldaTorActivity;

public final class TaldaTorClickListener implements View.OnClickListener {
    private final int callbackId;
    private final TaldaTorActivity activity;

    public TaldaTorClickListener(TaldaTorActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (callbackId) {
            case 0:
                TaldaTorActivity.onFirstButtonClick(activity, view);
                break;
            case 1:
                TaldaTorActivity.onSecondButtonClick(activity, view);
                break;
            default:
                TaldaTorActivity.onThirdButtonClick(activity, view);
                break;
        }
    }
}
