// Alias of kotlin.LazyKt (lazy(initializer), under the name its caller uses); the shared hand-on is dg.AnyLazy.
package common;

public final class DeviceRepository {
    private DeviceRepository() {}

    public static <T> core.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return dg.AnyLazy.of(initializer);
    }
}
