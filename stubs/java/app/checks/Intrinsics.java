// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package app.checks;

public final class Intrinsics extends q7.Intrinsics {
    private Intrinsics() {}

    public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }
}
