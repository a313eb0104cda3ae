// Alias of an R8-merged static class: i = kotlin.LazyKt.lazy; c / n = the default get / minusKey of
// kotlin.coroutines.CoroutineContext.Element; the shared Lazy hand-on is dg.AnyLazy.
package dk;

public final class f_2 {
    private f_2() {}

    public static <T> dg.c_2<T> i(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return dg.AnyLazy.of(initializer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.coroutines.CoroutineContext.Element c(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static kotlin.coroutines.CoroutineContext n(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
