/*
 * Adapts a three-argument Kotlin callback to onResponse, which ends the loading state of an
 * OrderItemEvents screen and shows the returned message. Both kinds behave the same, and the JSON
 * body and numeric code are ignored.
 */
package payment2;

import org.json.JSONObject;

import app.payment4.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultCallback extends Lambda implements Function3 {
    public final int kind;
    public final OrderItemEvents fragment;

    public SubmitResultCallback(OrderItemEvents orderItemEvents, int i) {
        // The arity 3 passed to Lambda matches the three arguments of invoke.
        super(3);
        this.kind = i;
        this.fragment = orderItemEvents;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object jSONObject, Object num, Object str) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The casts require a JSONObject, a Number and a String in that order; any other
                // type throws ClassCastException.
                onResponse((JSONObject) jSONObject, ((Number) num).intValue(), (String) str);
                return unit;
            default:
                onResponse((JSONObject) jSONObject, ((Number) num).intValue(), (String) str);
                return unit;
        }
    }

    // Stops the loading state and shows the message, but only while the screen is visible.
    public final void onResponse(JSONObject jSONObject, int code, String str) {
        OrderItemEvents orderItemEvents = this.fragment;
        switch (this.kind) {
            case 0:
                // The isVisible check skips UI updates once the screen is hidden or detached, so a
                // late response leaves it untouched.
                if (orderItemEvents.isVisible()) {
                    orderItemEvents.setLoading(false);
                    AppUtils.showMessage(str);
                }
                return;
            default:
                if (orderItemEvents.isVisible()) {
                    orderItemEvents.setLoading(false);
                    AppUtils.showMessage(str);
                }
                return;
        }
    }
}
