// Alias of kotlin.Function.
package lang;

public interface Function<R> extends kotlin.Function<R> {
}
