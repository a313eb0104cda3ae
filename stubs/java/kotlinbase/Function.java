// Alias of kotlin.Function.
package kotlinbase;

public interface Function<R> extends kotlin.Function<R> {
}
