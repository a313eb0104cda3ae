// Alias of kotlin.collections.CollectionsKt (R8-renamed): D reports an index counter that overflowed.
package i6;

public final class z6_2 {
    private z6_2() {
    }

    public static void D() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
