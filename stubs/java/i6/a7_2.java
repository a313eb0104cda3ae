// Alias of kotlinx.coroutines.CoroutineExceptionHandler's companion Key: o is the key every
// exception handler in a coroutine context is stored under.
package i6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class a7_2 {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> o = CoroutineExceptionHandler.Key;

    private a7_2() {
    }
}
