// Alias of kotlin.jvm.internal.Intrinsics (renamed checks.RuntimeChecks); the shared hand-ons are in q7.Intrinsics.
package checks;

public final class RuntimeChecks extends q7.Intrinsics {
    private RuntimeChecks() {
    }
}
