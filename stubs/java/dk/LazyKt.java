// Alias of kotlin.LazyKt; the shared hand-on is dg.AnyLazy.
package dk;

public final class LazyKt {
    private LazyKt() {}

    public static <T> dg.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return dg.AnyLazy.of(initializer);
    }
}
