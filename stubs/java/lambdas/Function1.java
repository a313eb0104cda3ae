// Alias of kotlin.jvm.functions.Function1.
package lambdas;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, functions.Function<R> {
}
