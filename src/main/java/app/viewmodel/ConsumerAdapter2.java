/*
 * Bridges one single-argument Kotlin function to both Rx interfaces, so the same object can act as
 * a subscriber or as a map step.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged adapter from a Kotlin function to Rx: every case passes the value to the wrapped
 * function; as a Consumer the result is dropped (3, 4, 15 to 18, 24 to 28), as the map function
 * (case 23) it is returned.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConsumerAdapter2 implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public ConsumerAdapter2(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // The function's return value is discarded, and kind does not change what happens.
        function.invoke(value);
    }

    @Override
    public Object apply(Object value) {
        // Returned unchanged, so the map's output is whatever the function yields.
        return function.invoke(value);
    }
}
