package app.async;

import android.os.Build;

import context.ContextElement;
import context.ExecutionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import keys.ElementKeys;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Forwards uncaught coroutine exceptions to the thread's uncaught exception pre-handler
 * on API 26-27. Does nothing on other API levels.
 */
public final class ReflectiveExceptionHandler extends ContextElement implements CoroutineExceptionHandler {

    // Holds this until the reflective lookup has run, then the found method or null.
    private volatile Object preHandler = this;

    public ReflectiveExceptionHandler() {
        super(ElementKeys.exceptionHandlerKey);
    }

    @Override
    public void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // Only API 26 and 27 are handled; on any other level the exception is dropped here.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object cached = preHandler;
            Method preHandlerMethod;
            // A value of this means the lookup hasn't run yet, while null means it ran and found
            // nothing usable.
            if (cached != this) {
                preHandlerMethod = (Method) cached;
            } else {
                try {
                    preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method must be static, because it is invoked below with a null receiver.
                    if (!Modifier.isPublic(preHandlerMethod.getModifiers()) ||
                        !Modifier.isStatic(preHandlerMethod.getModifiers())) preHandlerMethod = null;
                } catch (Throwable th) {
                    // Suppress any exception if unable to look up the method.
                    preHandlerMethod = null;
                }
                // A null result is cached too, so a failed lookup is not retried.
                preHandler = preHandlerMethod;
            }
            // Errors thrown by invoke are not caught here and reach the caller.
            Object preHandlerResult = preHandlerMethod != null ? preHandlerMethod.invoke(null) : null;
            Thread.UncaughtExceptionHandler preHandlerCasted = preHandlerResult instanceof Thread.UncaughtExceptionHandler ?
                    (Thread.UncaughtExceptionHandler) preHandlerResult :
                    null;
            if (preHandlerCasted != null) {
                preHandlerCasted.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
