// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers).
package q7;

public final class Checks {
    private Checks() {}

    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static boolean isNullOrZero(Number value) { return value == null || value.doubleValue() == 0.0; }
    public static void loadAvatar(android.widget.ImageView view, String url, String name, int textSize, int color, int defaults) {
        app.util.ViewHelpers.loadAvatar(view, url, name, textSize, color, defaults);
    }
}
