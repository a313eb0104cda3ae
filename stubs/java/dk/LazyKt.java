// Alias of kotlin.LazyKt.
package dk;

public final class LazyKt {
    private LazyKt() {}

    public static <T> dg.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new dg.Lazy<T>() {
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
