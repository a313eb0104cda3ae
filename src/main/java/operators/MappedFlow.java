/*
 * The chain is built once in the constructor and passed to the superclass; source errors pass
 * straight through to the subscriber.
 */
package operators;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * R8-merged Single operator. Case 0: the source's value is handed to the consumer and passed on
 * unchanged (Single.doOnSuccess).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MappedFlow extends df.y<Object> {
    public final int caseId;

    public MappedFlow(int caseId, SingleSource source, Function mapper) {
        super(io.reactivex.Single.wrap(source).doOnSuccess((io.reactivex.functions.Consumer) mapper));
        this.caseId = caseId;
    }
}
