// Alias of kotlin.jvm.internal.Intrinsics (areEqual); handleClick hands on to app.util.ViewHelpers; the shared hand-ons are in q7.Intrinsics.
package checks;

public final class AppIntrinsics extends q7.Intrinsics {
    private AppIntrinsics() {}
}
