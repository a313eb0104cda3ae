// Alias of io.reactivex.internal.operators.single.SingleMap (R8-renamed m4): every caller's function (MedicalTypeLoader,
// MedicalRecordByTypeLoader, MedicalDataLoader, FullExamRecordMapper) returns the value itself, not a SingleSource.
package qf;

@SuppressWarnings({"unchecked", "rawtypes"})
public class m4_2<T, R> extends df.y<R> {
    public m4_2(io.reactivex.SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ?> mapper) {
        super(io.reactivex.Single.wrap((io.reactivex.SingleSource) source).map((io.reactivex.functions.Function) mapper));
    }
}
