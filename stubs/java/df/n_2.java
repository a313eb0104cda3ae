// Alias of io.reactivex.ObservableEmitter (b = onNext).
package df;

public interface n_2<T> {
    /** onNext */
    void b(T value);
}
