// Alias of kotlin.LazyKt (lazy(initializer)), as data.DeviceRepository, under this package's name.
package providers;

public final class DeviceRepository {
    private DeviceRepository() {}

    @SuppressWarnings("rawtypes")
    public static <T, L extends kotlin.Lazy<T>> L lazy(kotlin.jvm.functions.Function0 initializer) {
        return data.DeviceRepository.lazy(initializer);
    }
}
