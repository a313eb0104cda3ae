// Alias of kotlinx.coroutines.internal.OnUndeliveredElementKt (callUndelivered = callUndeliveredElementCatchingException).
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class UndeliveredElementHelper {
    private UndeliveredElementHelper() {}

    public static UndeliveredElementException callUndelivered(Function1 onUndelivered, Object element, UndeliveredElementException previous) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, element, previous);
    }
}
