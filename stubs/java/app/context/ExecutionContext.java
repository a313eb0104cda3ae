// Alias of kotlin.coroutines.CoroutineContext.
package app.context;

public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
