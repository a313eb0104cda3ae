// Alias of kotlin.jvm.internal.Intrinsics (renamed common.Extensions); the view helpers hand on to util.ViewUtils / app.util.ViewHelpers.
package common;

public final class Extensions {
    private Extensions() {}

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void preventDoubleClick(android.view.View view) { util.ViewUtils.preventDoubleClick(view); }
    public static void loadImage(android.widget.ImageView view, String url) { util.ViewExtensions.loadImage(view, url); }
    public static void loadImageWithPlaceholder(android.widget.ImageView view, String url, int placeholder) { app.util.ViewHelpers.loadImage(view, url, placeholder); }
}
