// Alias of kotlin.jvm.functions.Function1.
package function;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, lang.Function<R>, core.Function<R> {
}
