// Alias of kotlin.LazyKt (renamed provider.LazyFactory: create = lazy).
package provider;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> kotlin.Lazy<T> create(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
