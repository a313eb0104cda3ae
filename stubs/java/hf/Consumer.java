// Alias of io.reactivex.functions.Consumer.
package hf;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
