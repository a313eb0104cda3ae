// Alias of kotlin.jvm.internal.Intrinsics (members as at the call sites; image loading hands on to app.util.ViewHelpers).
package q7;

public final class Utils {
    private Utils() {}

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void loadImage(android.widget.ImageView view, String url, int placeholder) { app.util.ViewHelpers.loadImage(view, url, placeholder); }
}
