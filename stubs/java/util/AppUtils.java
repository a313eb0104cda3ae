// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package util;

public final class AppUtils extends q7.Intrinsics {
    private AppUtils() {}

    public static void loadImageOrPlaceholder(android.widget.ImageView view, String url, int placeholder) { app.util.ViewHelpers.loadImage(view, url, placeholder); }

    /** App logic: a sign-in is needed while the session has no token (app.event.AppUtils.isTokenEmpty). */
    public static boolean needLogin() {
        return app.event.AppUtils.isTokenEmpty();
    }
}
