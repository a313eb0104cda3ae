// Shared adapter of the kotlin.LazyKt aliases (dk.LazyKt, dk.f_2, data.DeviceRepository, providers.Lazies, ...): one kotlin.Lazy
// that is each of the kotlin.Lazy alias interfaces (core.Lazy, dg.c_2, dg.Lazy, base.Lazy, lang.Lazy, stdlib.Lazy, delegates.LazyValue).
package dg;

public final class AnyLazy<T> implements core.Lazy<T>, c_2<T>, Lazy<T>, base.Lazy<T>, lang.Lazy<T>, stdlib.Lazy<T>, delegates.LazyValue<T> {
    private final kotlin.Lazy<T> lazy;

    private AnyLazy(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    /** kotlin.LazyKt.lazy(initializer), as every Lazy alias at once. */
    public static <T> AnyLazy<T> of(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new AnyLazy<>(kotlin.LazyKt.lazy(initializer));
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
