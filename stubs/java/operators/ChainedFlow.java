// Alias of io.reactivex.internal.operators.single.SingleMap (renamed operators.ChainedFlow).
package operators;

public class ChainedFlow<T, R> extends rf.MappedFlow<T, R> {
    public ChainedFlow(io.reactivex.SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ? extends R> mapper, int kind) {
        super(source, mapper, kind);
    }
}
