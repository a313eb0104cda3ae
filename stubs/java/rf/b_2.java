// Alias of io.reactivex.internal.operators.single.SingleCreate / SingleFromCallable / SingleJust (R8-merged).
package rf;

/**
 * kind 0: Single.create(onSubscribe) for a df.b0_2 source (its emitter wrapped in rf.a_2), or
 * Single.fromCallable for a Callable; kind 1: Single.just(source).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class b_2<T> extends df.y<T> {
    public b_2(int kind, Object source) {
        super(kind != 0 ? io.reactivex.Single.just((T) source)
                : source instanceof df.b0_2
                        ? io.reactivex.Single.create(emitter -> ((df.b0_2) source).h(new a_2(emitter)))
                        : io.reactivex.Single.fromCallable((java.util.concurrent.Callable<T>) source));
    }
}
