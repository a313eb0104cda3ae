// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers).
// The shared base of every Intrinsics alias: the members two or more of them are called by are written once here.
package q7;

public class Intrinsics {
    protected Intrinsics() {}

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void m(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void l(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static boolean e(Object first, Object second) { return areEqual(first, second); }
    public static void k(Object value) { checkNotNull(value); }
    public static void W(String propertyName) { throwUninitializedPropertyAccessException(propertyName); }
    public static void checkParameterNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullWithDescription(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static boolean safeEquals(Object first, Object second) { return areEqual(first, second); }
    public static void throwUninitializedProperty(String propertyName) { throwUninitializedPropertyAccessException(propertyName); }
    public static boolean isNullOrZero(Number value) { return value == null || value.doubleValue() == 0.0; }

    public static void L(android.view.View view) { app.util.ViewHelpers.disableBriefly(view); }
    public static void handleClick(android.view.View view) { L(view); }
    public static void handleViewClick(android.view.View view) { L(view); }
    public static void onViewClicked(android.view.View view) { L(view); }
    public static void preventDoubleClick(android.view.View view) { L(view); }
    public static void hideKeyboard(android.view.View view) { app.util.ViewHelpers.hideKeyboard(view); }
    public static void loadImage(android.widget.ImageView view, String url, int placeholder) { app.util.ViewHelpers.loadImage(view, url, placeholder); }
    public static void loadImage(android.widget.ImageView view, String url) { loadImage(view, url, 0); }
    public static void loadImageWithPlaceholder(android.widget.ImageView view, String url, int placeholder) { loadImage(view, url, placeholder); }
    public static void H(android.widget.ImageView view, String url, int placeholder) { loadImage(view, url, placeholder); }
    public static void loadAvatar(android.widget.ImageView view, String url, String name, int textSize, int color, int defaults) {
        app.util.ViewHelpers.loadAvatar(view, url, name, textSize, color, defaults);
    }
}
