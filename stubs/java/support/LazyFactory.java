// Alias of kotlin.LazyKt (renamed support.LazyFactory: create = lazy).
package support;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> stdlib.Lazy<T> create(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new stdlib.Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
