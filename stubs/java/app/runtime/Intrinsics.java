// Alias of kotlin.jvm.internal.Intrinsics (members renamed as at the call sites; view helpers hand on to app.util.ViewHelpers).
package app.runtime;

public final class Intrinsics {
    private Intrinsics() {}

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void throwUninitializedProperty(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
