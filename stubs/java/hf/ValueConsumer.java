// Alias of io.reactivex.functions.Consumer.
package hf;

public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
