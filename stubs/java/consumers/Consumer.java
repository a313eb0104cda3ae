// Alias of io.reactivex.functions.Consumer.
package consumers;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
