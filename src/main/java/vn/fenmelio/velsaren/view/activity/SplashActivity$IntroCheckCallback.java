/*
 * Callback that receives whether the intro has already been read and picks the splash path from
 * the theming resource's launch-screen URL. With no theme configuration or a null URL it plays the
 * built-in animation; otherwise it loads the URL as an image.
 */
package vn.fenmelio.velsaren.view.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.AppThemingResource;

final class SplashActivity$IntroCheckCallback extends Lambda implements Function1 {
    final AppThemingResource val$resource;
    final SplashActivity val$activity;

    public SplashActivity$IntroCheckCallback(AppThemingResource resource, SplashActivity activity) {
        super(1);
        this.val$resource = resource;
        this.val$activity = activity;
    }

    public final void onIntroChecked(boolean introShown) {
        String s = null;
        if (this.val$resource.getThemeConf() != null) {
            s = this.val$resource.getThemeConf().getLaunchScreenURL();
        }
        // The boolean passed on is the inverse of introShown. For example, introShown=false passes
        // true, so the intro opens once the animation or image fade ends.
        if (introShown) {
            if (s == null) {
                SplashActivity.access$animateThenNavigate(this.val$activity, false);
            } else {
                SplashActivity.access$loadSplashImage(this.val$activity, s, false);
            }
        } else if (s == null) {
            SplashActivity.access$animateThenNavigate(this.val$activity, true);
        } else {
            SplashActivity.access$loadSplashImage(this.val$activity, s, true);
        }
    }

    @Override
    public Object invoke(Object p1) {
        this.onIntroChecked((Boolean) p1);
        return Unit.INSTANCE;
    }
}
