/*
 * Error callback that, in every mode, hides the loading dialog of the CallbackManager reached
 * through a ClickRouter and then shows the error message as a toast. invoke casts the three
 * untyped arguments and forwards them to showError.
 */
package payment2;

import app.common.ClickRouter;
import app.payment4.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ErrorDisplayCallback extends Lambda implements Function3 {

    public final int mode;
    public final ClickRouter owner;

    /**
     * owner.target must be a CallbackManager, or the cast in showError throws ClassCastException.
     */
    public ErrorDisplayCallback(ClickRouter owner, int mode) {
        super(3);
        this.mode = mode;
        this.owner = owner;
    }

    public final void showError(JSONObject data, int statusCode, String errorMessage) {
        switch (this.mode) {
            case 0:
                // No visibility check is made here, so the loading dialog is hidden whenever this
                // callback fires.
                CallbackManager.getLoadingDialog((CallbackManager) this.owner.target).hide();
                AppUtils.showErrorToast(errorMessage);
                break;
            default:
                CallbackManager.getLoadingDialog((CallbackManager) this.owner.target).hide();
                AppUtils.showErrorToast(errorMessage);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                showError((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
            default:
                showError((JSONObject) p1, ((Number) p2).intValue(), (String) p3);
                break;
        }
        return unit;
    }
}
