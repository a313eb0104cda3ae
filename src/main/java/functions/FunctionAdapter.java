/*
 * Lets one Kotlin function serve as an Rx Function or Predicate: apply returns the function's
 * result unchanged, and test unboxes it as a Boolean.
 */
package functions;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged adapter from a Kotlin function to Rx. In every case (0, 6, 27) the wrapped function is the Rx map
 * function (apply) or, where it answers a Boolean, the filter (test).
 */
@SuppressWarnings("rawtypes")
public final class FunctionAdapter implements Function, Predicate {
    public final int caseId;
    public final Function1 function;

    public FunctionAdapter(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        return function.invoke(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean test(Object value) {
        // A non-Boolean result fails the cast with ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        return (Boolean) function.invoke(value);
    }
}
