// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers).
package util;

public final class RuntimeChecks {
    private RuntimeChecks() {}

    public static byte[] cloneBytes(byte[] bytes) { return bytes == null ? null : bytes.clone(); }
    public static void checkParameterNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullValue(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void checkNotNullWithDescription(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static boolean safeEquals(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
