// Alias of io.reactivex.internal.operators.observable.ObservableCreate.CreateEmitter (b = onNext).
package qf;

/** Hands b(value) on to the real emitter's onNext. */
public class c1_2<T> implements df.n_2<T> {
    private final io.reactivex.ObservableEmitter<T> emitter;

    public c1_2(io.reactivex.ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void b(T value) {
        emitter.onNext(value);
    }
}
