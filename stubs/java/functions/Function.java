// Alias of kotlin.Function.
package functions;

public interface Function<R> extends kotlin.Function<R> {
}
