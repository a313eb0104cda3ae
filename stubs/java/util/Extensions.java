// Alias of kotlin.jvm.internal.Intrinsics (renamed util.Extensions; the view helpers hand on to app.util.ViewHelpers, as util.Checks); the shared hand-ons are in q7.Intrinsics.
package util;

public final class Extensions extends q7.Intrinsics {
    private Extensions() {}
}
