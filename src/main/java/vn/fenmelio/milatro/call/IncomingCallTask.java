/*
 * Wraps one of three static IncomingCallActivity methods as a Runnable, picked by action and
 * applied to the stored activity.
 */
package vn.fenmelio.milatro.call;

public final class IncomingCallTask implements Runnable {
    public final int action;
    public final IncomingCallActivity activity;

    public IncomingCallTask(IncomingCallActivity incomingCallActivity, int i) {
        this.action = i;
        this.activity = incomingCallActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        IncomingCallActivity incomingCallActivity = this.activity;
        // Action 0 runs runEndCall$lambda12, action 1 runs finishActivity$lambda7, and any other
        // value runs checkMicrophoneOnResume$lambda8.
        switch (i) {
            case 0:
                IncomingCallActivity.runEndCall$lambda12(incomingCallActivity);
                return;
            case 1:
                IncomingCallActivity.finishActivity$lambda7(incomingCallActivity);
                return;
            default:
                IncomingCallActivity.checkMicrophoneOnResume$lambda8(incomingCallActivity);
                return;
        }
    }
}
