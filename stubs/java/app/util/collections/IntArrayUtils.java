// Alias of kotlin.collections.ArraysKt.contains(int[], int), with the value first as at its call site.
package app.util.collections;

public final class IntArrayUtils {
    private IntArrayUtils() {}

    public static boolean contains(int value, int[] array) {
        return kotlin.collections.ArraysKt.contains(array, value);
    }
}
