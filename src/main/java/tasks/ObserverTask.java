/*
 * Forwards every value LiveData delivers, null included, to the captured function on the main
 * thread, and discards whatever the function returns.
 */
package tasks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged LiveData observer over a captured function. Case 5 (the conversation list's loading
 * state): each value goes to the function.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObserverTask implements Observer {
    public final int caseId;
    public final Function1 function;

    public ObserverTask(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
