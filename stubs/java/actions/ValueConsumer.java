// Alias of io.reactivex.functions.Consumer (renamed actions.ValueConsumer).
package actions;

public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t);
}
