/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, so it can be handed to subscribe;
 * accept invokes the function and drops whatever it returns.
 */
package app.location.province;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that hands each value (a result or an error) to the wrapped function; the case id
 * only tells the call sites apart.
 */
final class LambdaConsumer implements Consumer {
    public final int caseId;
    public final Function1 function;

    LambdaConsumer(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        function.invoke(value);
    }
}
