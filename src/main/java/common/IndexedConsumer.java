/*
 * An Rx consumer that runs a captured function on each value it receives, or drops the value when
 * it was built without one.
 */
package common;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged Rx consumer. Cases 5 and 6 hand each value to the captured function (a success and an
 * error handler); case 8 has no function and drops the value (a completable's success).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedConsumer implements Consumer {
    public final int caseId;
    public final Function1 function;

    public IndexedConsumer(int caseId) {
        this(caseId, null);
    }

    public IndexedConsumer(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // Only whether a function was captured matters here, so one class serves every case.
        if (function != null) {
            function.invoke(value);
        }
    }
}
