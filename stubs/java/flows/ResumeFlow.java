// Alias of io.reactivex.internal.operators.single.SingleMap (renamed flows.ResumeFlow), as qf.m4_2.
package flows;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ResumeFlow<T, R> extends qf.m4_2<T, R> {
    public ResumeFlow(io.reactivex.SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> mapper) {
        super(source, mapper);
    }
}
