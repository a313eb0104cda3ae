// Alias of kotlin.Function.
package base;

public interface Function<R> extends kotlin.Function<R> {
}
