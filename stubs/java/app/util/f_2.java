// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package app.util;

public final class f_2 extends q7.Intrinsics {
    private f_2() {}
}
