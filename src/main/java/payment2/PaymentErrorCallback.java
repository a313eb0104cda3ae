/*
 * Error callback bound to a CallbackManager. In each of its three modes it hides the manager's
 * loading dialog and shows the error message as a toast, but only while the manager is visible.
 * invoke casts the untyped arguments and passes them to handleError, which behaves the same for
 * every mode value.
 */
package payment2;

import app.payment4.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class PaymentErrorCallback extends Lambda implements Function3 {

    /**
     * The values 0, 1 and any other value select branches that run identical steps.
     */
    public final int mode;
    public final CallbackManager owner;

    public PaymentErrorCallback(CallbackManager owner, int mode) {
        super(3);
        this.mode = mode;
        this.owner = owner;
    }

    public final void handleError(JSONObject jsonObject, int errorCode, String errorMessage) {
        switch (this.mode) {
            case 0:
                CallbackManager cp = this.owner;
                // When the manager is not visible, the error is dropped: neither the dialog nor
                // the toast is touched.
                if (cp.isVisible()) {
                    CallbackManager.getLoadingDialog(cp).hide();
                    AppUtils.showErrorToast(errorMessage);
                }
                break;
            case 1:
                CallbackManager cp2 = this.owner;
                if (cp2.isVisible()) {
                    CallbackManager.getLoadingDialog(cp2).hide();
                    AppUtils.showErrorToast(errorMessage);
                }
                break;
            default:
                CallbackManager cp3 = this.owner;
                if (cp3.isVisible()) {
                    CallbackManager.getLoadingDialog(cp3).hide();
                    AppUtils.showErrorToast(errorMessage);
                }
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // p2 must be a Number: for example, a Long 500 is passed on as errorCode 500, and
                // a non-Number throws ClassCastException.
                handleError((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
            case 1:
                handleError((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
            default:
                handleError((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
        }
        return unit;
    }
}
