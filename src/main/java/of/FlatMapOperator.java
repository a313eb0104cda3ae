/*
 * The chain is built once in the constructor and handed to the superclass; a mapper exception or a
 * null mapper result reaches the subscriber as an error.
 */
package of;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * R8-merged Single operator. Case 2: the source's value goes through the mapper (Single.map), as
 * the Milatro token answer becomes the sign-in result.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlatMapOperator extends df.y<Object> {
    public final int caseId;

    public FlatMapOperator(int caseId, SingleSource source, Function mapper) {
        super(io.reactivex.Single.wrap(source).map(mapper));
        this.caseId = caseId;
    }
}
