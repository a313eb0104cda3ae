// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package runtime;

public final class Intrinsics extends q7.Intrinsics {
    private Intrinsics() {}

    public static void n(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static int r(int first, int second) { return kotlin.jvm.internal.Intrinsics.compare(first, second); }
}
