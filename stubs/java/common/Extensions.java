// Alias of kotlin.jvm.internal.Intrinsics (renamed common.Extensions); the view helpers hand on to util.ViewUtils / app.util.ViewHelpers; the shared hand-ons are in q7.Intrinsics.
package common;

public final class Extensions extends q7.Intrinsics {
    private Extensions() {}

    public static void preventDoubleClick(android.view.View view) { util.ViewUtils.preventDoubleClick(view); }
    public static void loadImage(android.widget.ImageView view, String url) { util.ViewExtensions.loadImage(view, url); }
}
