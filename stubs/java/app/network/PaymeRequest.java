// Stands in for the PayMe wallet SDK's GraphQL request (not served by any registry; see
// app.clipboard.PaymeController). There is no PayMe server here: send answers the error callback
// (code PaymeController.UNPAID) and never the result callback.
package app.network;

import android.content.Context;

import java.util.Map;

import app.clipboard.PaymeController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PaymeRequest {
    public final Map params;

    public PaymeRequest(Context context, String token, String domain, Map params, boolean production) {
        this.params = params;
    }

    public void send(Function1 onResult, Function3 onError) {
        onError.invoke(null, PaymeController.UNPAID, "PayMe is not available");
    }
}
