/*
 * The chain is built once in the constructor; a throwing callback turns the value into an error,
 * and a source error skips the callback.
 */
package operators;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * R8-merged Single operator. Case 0: the source's success value first goes to the callback, then
 * downstream (Single.doOnSuccess).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleWithAction extends df.y<Object> {
    public final int caseId;

    public SingleWithAction(int caseId, SingleSource source, Consumer callback) {
        super(io.reactivex.Single.wrap(source).doOnSuccess(callback));
        this.caseId = caseId;
    }
}
