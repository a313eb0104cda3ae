// Alias of kotlin.jvm.internal.Intrinsics (areEqual); handleClick hands on to app.util.ViewHelpers.
package checks;

public final class AppIntrinsics {
    private AppIntrinsics() {}

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void handleClick(android.view.View view) { app.util.ViewHelpers.disableBriefly(view); }
}
