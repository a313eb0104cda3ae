// Alias of io.reactivex.internal.operators.single.SingleCreate.Emitter (a = onSuccess).
package rf;

/** Hands a(value) on to the real emitter's onSuccess. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class a_2 implements df.z_2 {
    private final io.reactivex.SingleEmitter emitter;

    public a_2(io.reactivex.SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void a(Object value) {
        emitter.onSuccess(value);
    }
}
