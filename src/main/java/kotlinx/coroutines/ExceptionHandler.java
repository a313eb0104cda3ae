/*
 * Context element that is given a coroutine context and an exception; implementations may throw
 * reflection exceptions from handleException.
 */
package kotlinx.coroutines;

import app.context.Context;
import app.context.Element;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends Element {
    void handleException(Context context, Throwable th) throws IllegalAccessException, InvocationTargetException;
}
