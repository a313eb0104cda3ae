/*
 * Animator listener that acts when the animation ends. It opens the intro screen if it was built
 * with true; otherwise it opens the main screen with a cause string. Both calls go through
 * SplashActivity's static access methods.
 */
package vn.fenmelio.velsaren.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SplashActivity$ImageAnimationListener extends AnimatorListenerAdapter {
    final boolean val$openIntro;
    final SplashActivity val$activity;

    public SplashActivity$ImageAnimationListener(boolean z, SplashActivity activity) {
        super();
        this.val$openIntro = z;
        this.val$activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.val$openIntro) {
            SplashActivity.access$openIntro(this.val$activity);
        } else {
            SplashActivity.access$openMain(this.val$activity, "imageView onAnimationEnd");
        }
    }
}
