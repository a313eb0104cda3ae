// Alias of kotlin.Function.
package stdlib;

public interface Function<R> extends kotlin.Function<R> {
}
