// Alias of kotlin.LazyKt (renamed support.LazyFactory: create = lazy); the shared hand-on is dg.AnyLazy.
package support;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> stdlib.Lazy<T> create(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return dg.AnyLazy.of(initializer);
    }
}
