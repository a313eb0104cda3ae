// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers); the shared hand-ons are in q7.Intrinsics.
package util;

public final class RuntimeChecks extends q7.Intrinsics {
    private RuntimeChecks() {}

    public static byte[] cloneBytes(byte[] bytes) { return bytes == null ? null : bytes.clone(); }
    public static void checkNotNullValue(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
}
