// Alias of kotlin.jvm.internal.Intrinsics (members as at the call sites; image loading hands on to app.util.ViewHelpers).
package util;

public final class Utils {
    private Utils() {}

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void loadImage(android.widget.ImageView view, String url) { app.util.ViewHelpers.loadImage(view, url, 0); }
}
