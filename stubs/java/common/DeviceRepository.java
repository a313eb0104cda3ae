// Alias of kotlin.LazyKt (lazy(initializer), under the name its caller uses).
package common;

public final class DeviceRepository {
    private DeviceRepository() {}

    public static <T> core.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new core.Lazy<T>() {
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
