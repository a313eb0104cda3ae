// Alias of io.reactivex.internal.operators.single.SingleFlatMap.
package qf;

@SuppressWarnings({"unchecked", "rawtypes"})
public class m4_2<T, R> extends df.y<R> {
    public m4_2(io.reactivex.SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> mapper) {
        super(io.reactivex.Single.wrap((io.reactivex.SingleSource) source).flatMap((io.reactivex.functions.Function) mapper));
    }
}
