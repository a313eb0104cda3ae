/*
 * Starts the lock countdown once the lock message has faded in, by calling the activity's
 * package-private startCountdown.
 */
package vn.fenmelio.velsaren.view.pin;

import android.animation.Animator;

/** End of the lock message's fade-in (UpdatePinTimerCallback 0): the countdown starts. */
final class UpdatePinActivity$showTimer$3 {
    private UpdatePinActivity$showTimer$3() {
    }

    static void onTimerAnimationEnd(UpdatePinActivity activity, Animator animator) {
        activity.startCountdown();
    }
}
