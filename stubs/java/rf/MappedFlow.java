// Alias of io.reactivex.internal.operators.single.SingleMap (renamed).
package rf;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MappedFlow<T, R> extends df.y<R> {
    public MappedFlow(io.reactivex.SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ? extends R> mapper, int kind) {
        super(io.reactivex.Single.wrap((io.reactivex.SingleSource) source).map(mapper));
    }
}
