// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.Intrinsics).
package q7;

public final class f_2 {
    private f_2() {}

    public static void m(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void l(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static boolean e(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void k(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void W(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static boolean d(Double value) { return kotlin.jvm.internal.Intrinsics.areEqual(value, 0.0); }
    public static void L(android.view.View view) { app.util.Intrinsics.disableViewBriefly(view); }
    public static void onViewClicked(android.view.View view) { app.util.Intrinsics.disableViewBriefly(view); }
    public static void preventDoubleClick(android.view.View view) { app.util.Intrinsics.disableViewBriefly(view); }
    public static void applyClickEffect(android.view.View view) { app.util.Intrinsics.disableViewBriefly(view); }
    public static void hideKeyboard(android.view.View view) { app.util.ViewHelpers.hideKeyboard(view); }
    public static void z(android.view.View view) { app.util.ViewHelpers.hideKeyboard(view); }
    public static void R(android.widget.TextView view, int colorRes) { app.util.Intrinsics.applyTextColor(view, colorRes); }
    public static void H(android.widget.ImageView view, String url, int placeholder) { app.util.Intrinsics.loadImageOrPlaceholder(view, url, placeholder); }
    public static void loadImage(android.widget.ImageView view, String url, int placeholder) { app.util.Intrinsics.loadImageOrPlaceholder(view, url, placeholder); }
    public static void loadAvatar(android.widget.ImageView view, String url, String name, int textSize, int color, int defaults) {
        app.util.Intrinsics.loadAvatar(view, url, name, textSize, color, defaults);
    }
}
