/*
 * One ValueCallback type serving two different handlers, with kind choosing the static method that
 * the received value goes to.
 */
package app.deleteaccount;

import android.webkit.ValueCallback;

import java.util.ArrayList;

import lambdas.AppConfig;

import kotlin.Pair;

import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;

public final class ValueCallbackDispatcher implements ValueCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ValueCallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Kind 0 casts target, payload and value to AppConfig, DellAccStep1Fragment and Pair for
        // onCancelResult; any other kind treats them as ExaminationSessionActivity, ArrayList and
        // Integer. A mismatched type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                DellAccStep1Fragment.onCancelResult((AppConfig) this.target, (DellAccStep1Fragment) this.payload, (Pair) obj);
                return;
            default:
                ExaminationSessionActivity.onValueReceived((ExaminationSessionActivity) this.target, (ArrayList) this.payload, (Integer) obj);
                return;
        }
    }
}
