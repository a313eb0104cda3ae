// Alias of kotlin.collections.CollectionsKt (R8-renamed): D reports an index counter that overflowed; the shared hand-ons are in app.util.collections.CollectionUtils2.
package i6;

public final class z6_2 extends app.util.collections.CollectionUtils2 {
    private z6_2() {
    }

    public static void D() {
        throwIndexOverflow();
    }
}
