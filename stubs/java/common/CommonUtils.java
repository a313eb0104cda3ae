// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package common;

public final class CommonUtils extends q7.Intrinsics {
    private CommonUtils() {}
}
