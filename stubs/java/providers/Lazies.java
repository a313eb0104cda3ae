// Alias of kotlin.LazyKt (renamed providers.Lazies: lazy).
package providers;

public final class Lazies {
    private Lazies() {
    }

    public static <T> lang.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new lang.Lazy<T>() {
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
