// Alias of kotlin.collections.ArraysKt (P = asList).
package eg;

public final class i_2 {
    private i_2() {}

    public static <T> java.util.List<T> P(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
