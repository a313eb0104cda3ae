// Alias of io.reactivex.functions.Consumer (renamed reactive.ValueConsumer).
package reactive;

public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t);
}
