/*
 * Delivers values from the reason adapter back to ReplaceReasonDialog: when what is 0 the value is
 * an Integer position for onReasonSelected, otherwise a Pair for handleCancelResult.
 */
package app.pharmacy.dialog;

import android.webkit.ValueCallback;

import kotlin.Pair;

final class ReasonResultCallback implements ValueCallback {
    private final ReplaceReasonDialog dialog;
    private final int what;
    ReasonResultCallback(ReplaceReasonDialog dialog, int what) {
        this.dialog = dialog;
        this.what = what;
    }

    @Override
    public void onReceiveValue(Object value) {
        int index = what;
        ReplaceReasonDialog r = dialog;
        if (index == 0 ) {
            r.onReasonSelected((Integer) value);
        } else {
            r.handleCancelResult((Pair) value);
        }
    }
}
