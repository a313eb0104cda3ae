// Alias of an R8-merged static class: l = the default plus of kotlin.coroutines.CoroutineContext (Element's and CombinedContext's);
// b = kotlin.jvm.internal.TypeIntrinsics.asMutableCollection; c = a not-null check whose result is unused.
package l7;

public final class f_2 {
    private f_2() {}

    public static kotlin.coroutines.CoroutineContext l(kotlin.coroutines.CoroutineContext element, kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(element, context);
    }

    public static java.util.Collection b(Object collection) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(collection);
    }

    public static Object c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        return value;
    }
}
