// Alias of kotlin.jvm.internal.Intrinsics.checkNotNullParameter, for three parameters at once (value, name pairs).
package parcelutil;

public final class ParcelHelper {
    private ParcelHelper() {}

    public static void checkFields(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
