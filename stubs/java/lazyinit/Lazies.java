// Alias of kotlin.LazyKt (renamed lazyinit.Lazies): lazy(initializer), synchronized; the shared hand-on is dg.AnyLazy.
package lazyinit;

import delegates.LazyValue;

public final class Lazies {
    private Lazies() {
    }

    public static <T> LazyValue<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return dg.AnyLazy.of(initializer);
    }
}
