/*
 * Wraps one of two static callbacks as a Runnable, chosen by kind and applied to the stored
 * target.
 */
package vn.fenmelio.milatro.call;

import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment;

public final class CallDispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public CallDispatchRunnable(int page, Object delegate) {
        this.kind = page;
        this.target = delegate;
    }

    @Override
    public final void run() {
        // Kind 0 expects an OutgoingCallActivity target, and any other kind expects a
        // HistoryAllergiesFragment; a mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                OutgoingCallActivity.checkPermissionOnResume((OutgoingCallActivity) target);
                break;
            default:
                HistoryAllergiesFragment.onScrollSettled((HistoryAllergiesFragment) target);
                break;
        }
    }
}
