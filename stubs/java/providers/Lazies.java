// Alias of kotlin.LazyKt (renamed providers.Lazies: lazy); the shared hand-on is dg.AnyLazy.
package providers;

public final class Lazies {
    private Lazies() {
    }

    public static <T> lang.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return dg.AnyLazy.of(initializer);
    }
}
