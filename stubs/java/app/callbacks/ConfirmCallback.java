// Stands in for the PayMe wallet SDK's fee-response callback: a fee answer for the method runs
// onSuccess; an answer without success goes to onError.
package app.callbacks;

import org.json.JSONObject;

import app.payment.TransactionRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ConfirmCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final TransactionRecord method;
    public final Function0 onSuccess;
    public final Function3 onError;
    public final int kind;

    public ConfirmCallback(TransactionRecord method, Function0 onSuccess, Function3 onError, int kind) {
        super(1);
        this.method = method;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object response) {
        JSONObject data = response instanceof JSONObject ? (JSONObject) response : null;
        if (data != null && data.optBoolean("succeeded", true)) {
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } else {
            onError.invoke(data, -1, data != null ? data.optString("message") : null);
        }
        return Unit.INSTANCE;
    }
}
