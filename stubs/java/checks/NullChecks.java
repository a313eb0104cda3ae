// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package checks;

public final class NullChecks extends q7.Intrinsics {
    private NullChecks() {}

    public static void checkReceiverNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkArgumentNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
}
