// Alias of kotlin.jvm.internal.Intrinsics (members as at the call sites; image loading hands on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package util;

public final class Utils extends q7.Intrinsics {
    private Utils() {}
}
