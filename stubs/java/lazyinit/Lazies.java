// Alias of kotlin.LazyKt (renamed lazyinit.Lazies): lazy(initializer), synchronized.
package lazyinit;

import delegates.LazyValue;

public final class Lazies {
    private Lazies() {
    }

    public static <T> LazyValue<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new LazyValue<T>() {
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
