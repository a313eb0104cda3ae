/*
 * Adapts a Kotlin callback to an RxJava Consumer. accept chooses one of four static bridge methods
 * by actionId and passes it the stored callback together with the emitted value.
 */
package vn.fenmelio.velsaren.view.endgame;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.deleteaccount.DeleteAccountOtpFragment;
import app.deleteaccount.DeleteAccountViewModel;

public final class ActionConsumer implements Consumer {
    public final Function1 callback;
    public final int actionId;

    public ActionConsumer(int i, Function1 function1) {
        this.actionId = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.actionId;
        Function1 function1 = this.callback;
        // Ids 0, 1 and 2 each map to their own bridge; any other id, including negative ones, goes
        // to forwardErrorAccess.
        switch (i) {
            case 0:
                DeleteAccountActivity.DeleteResultObserver.dispatchResult(function1, obj);
                return;
            case 1:
                DeleteAccountViewModel.invokeCallbackBridge(function1, obj);
                return;
            case 2:
                DeleteAccountOtpFragment.forwardResultAccess(function1, obj);
                return;
            default:
                DeleteAccountOtpFragment.forwardErrorAccess(function1, obj);
                return;
        }
    }
}
