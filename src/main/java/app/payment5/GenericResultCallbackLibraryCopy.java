// Library code that R8 merged into GenericResultCallback: a second copy of PayMe wallet SDK internals (an error
// callback that closes the SDK request screen's loading view); no registry serves PayMe, its stand-ins in
// stubs/java answer unpaid. Nothing makes this kind (callers make kinds 0, 7 and 8).
// Kept out of the build (excluded-sources.txt).
package app.payment5;

import app.common.ClickRouter;
import app.payment4.AppUtils;
import app.ui.CallbackHolder;
import payment2.CallbackManager;

final class GenericResultCallbackLibraryCopy {
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The switch has only a default branch, so every kind takes the same path.
        switch (this.kind) {
            default:
                // Reaches the CallbackManager through the holder's router target and dismisses its
                // loading view before the error toast is shown.
                CallbackManager.getLoadingView((CallbackManager) ((ClickRouter) ((CallbackHolder) this.target).router).target).dismiss();
                // The toast goes through AppUtils, which posts it with the application context.
                AppUtils.showErrorToast(message);
                break;
        }
    }
}
