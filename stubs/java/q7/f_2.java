// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.Intrinsics); the shared hand-ons are in q7.Intrinsics.
package q7;

public final class f_2 extends Intrinsics {
    private f_2() {}

    public static boolean d(Double value) { return kotlin.jvm.internal.Intrinsics.areEqual(value, 0.0); }
    public static void applyClickEffect(android.view.View view) { app.util.Intrinsics.disableViewBriefly(view); }
    public static void z(android.view.View view) { app.util.ViewHelpers.hideKeyboard(view); }
    public static void R(android.widget.TextView view, int colorRes) { app.util.Intrinsics.applyTextColor(view, colorRes); }
}
