// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package checks;

public final class Intrinsics extends q7.Intrinsics {
    private Intrinsics() {}

    public static void debounceClick(android.view.View view) { app.util.ViewHelpers.disableBriefly(view); }
}
