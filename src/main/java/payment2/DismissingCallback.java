/*
 * Wraps a three-argument result callback so that the JSON data, status code and message are first
 * forwarded to the wrapped callback, and then the LoadingDialogFragment held by a MultiTypeHolder
 * is dismissed. invoke unpacks the untyped arguments and hands them to dismissAfterCallback, which
 * runs the same two steps in every mode.
 */
package payment2;

import app.common.MultiTypeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class DismissingCallback extends Lambda implements Function3 {

    public final int mode;
    public final MultiTypeHolder dialog;
    public final Function3 callback;

    /**
     * dialog.target must hold a LoadingDialogFragment, or the cast at dismissal throws
     * ClassCastException.
     */
    public DismissingCallback(MultiTypeHolder dialog, Function3 callback, int mode) {
        super(3);
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    public final void dismissAfterCallback(JSONObject responseData, int statusCode, String statusMessage) {
        MultiTypeHolder pp = this.dialog;
        Function3 nl = this.callback;
        switch (this.mode) {
            case 0:
                // The wrapped callback runs before the dismissal, so if it throws, the loading
                // dialog stays on screen.
                nl.invoke(responseData, statusCode, statusMessage);
                ((LoadingDialogFragment) pp.target).dismiss();
                break;
            default:
                nl.invoke(responseData, statusCode, statusMessage);
                ((LoadingDialogFragment) pp.target).dismiss();
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // p2 must be a Number, and its int value is passed on: for example, a Long 200
                // becomes statusCode 200.
                dismissAfterCallback((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
            default:
                dismissAfterCallback((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
        }
        return unit;
    }
}
