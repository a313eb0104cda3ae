// Alias of io.reactivex.internal.operators.single.SingleCreate.Emitter (a = onSuccess).
package rf;

/** Hands a(value) on to the real emitter's onSuccess. */
public class a_2<T> {
    private final io.reactivex.SingleEmitter<T> emitter;

    public a_2(io.reactivex.SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onSuccess(value);
    }
}
