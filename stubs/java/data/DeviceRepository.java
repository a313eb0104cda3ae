// Alias of kotlin.LazyKt (lazy(initializer)) and of kotlin.coroutines.CoroutineContext.Element.DefaultImpls
// (get, as getElement; minusKey), under the name their callers use; the shared Lazy hand-on is dg.AnyLazy.
package data;

public final class DeviceRepository {
    private DeviceRepository() {}

    /** kotlin.LazyKt.lazy; the result is each of the Lazy aliases, so every caller's field type takes it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T, L extends kotlin.Lazy<T>> L lazy(kotlin.jvm.functions.Function0 initializer) {
        return (L) dg.AnyLazy.of(initializer);
    }

    public static <E extends kotlin.coroutines.CoroutineContext.Element> E getElement(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<E> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static kotlin.coroutines.CoroutineContext minusKey(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
