// Alias of an R8-merged static class: i = kotlin.LazyKt.lazy; c / n = the default get / minusKey of
// kotlin.coroutines.CoroutineContext.Element.
package dk;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class f_2 {
    private f_2() {}

    public static <T> Lazy<T> i(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.coroutines.CoroutineContext.Element c(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static kotlin.coroutines.CoroutineContext n(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
