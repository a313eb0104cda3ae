/*
 * Lets a Kotlin function act as a LiveData Observer, so Kotlin lambdas can be passed where Java
 * code expects an Observer.
 */
package livedata;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/** R8-merged LiveData observer: in every case (1, 7) each new value goes to the wrapped function. */
@SuppressWarnings("rawtypes")
public final class ObserverAdapter implements Observer {
    public final int caseId;
    public final Function1 function;

    public ObserverAdapter(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // The function's return value is dropped, and a null value is passed on as is.
        function.invoke(value);
    }
}
