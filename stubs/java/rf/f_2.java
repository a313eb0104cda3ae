// Alias of io.reactivex.internal.operators.single.SingleMap.
package rf;

@SuppressWarnings({"unchecked", "rawtypes"})
public class f_2<T, R> extends df.y<R> {
    public f_2(io.reactivex.SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ? extends R> mapper, int kind) {
        super(io.reactivex.Single.wrap((io.reactivex.SingleSource) source).map(mapper));
    }
}
