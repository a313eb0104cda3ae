/*
 * Implements an RxJava Action whose run calls one of two static hooks, chosen by actionId.
 */
package vn.fenmelio.velsaren.view.endgame;

import io.reactivex.functions.Action;

import app.deleteaccount.DeleteAccountViewModel;

public final class ActionRunnable implements Action {
    public final int actionId;

    public ActionRunnable(int i) {
        this.actionId = i;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        // Only 0 selects triggerNoOp; every other value, not just 1, calls consumeNothingBridge.
        if (i == 0) {
            DeleteAccountActivity.DeleteResultObserver.triggerNoOp();
        } else {
            DeleteAccountViewModel.consumeNothingBridge();
        }
    }
}
