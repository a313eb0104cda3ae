// Alias of io.reactivex.functions.Consumer.
package functions;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
