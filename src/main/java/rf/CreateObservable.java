/*
 * Each subscription runs source.h with a new rf.a_2 that wraps that subscriber's emitter; caseId
 * is kept as a public field.
 */
package rf;

/**
 * R8-merged Single source. Case 0: the captured action emits to each subscriber (Single.create).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CreateObservable extends df.y<Object> {
    public final int caseId;

    public CreateObservable(int caseId, df.b0_2 source) {
        super(io.reactivex.Single.create(emitter -> source.h(new rf.a_2(emitter))));
        this.caseId = caseId;
    }
}
