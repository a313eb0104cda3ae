// Alias of kotlin.jvm.internal.Intrinsics (renamed util.Extensions; the view helpers hand on to app.util.ViewHelpers, as util.Checks).
package util;

public final class Extensions {
    private Extensions() {}

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void handleClick(android.view.View view) { app.util.ViewHelpers.disableBriefly(view); }
    public static void loadImage(android.widget.ImageView view, String url, int placeholder) { app.util.ViewHelpers.loadImage(view, url, placeholder); }
}
