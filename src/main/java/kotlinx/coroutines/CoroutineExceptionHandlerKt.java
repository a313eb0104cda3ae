/*
 * Reports an unhandled coroutine exception. The exception is offered to each handler loaded at
 * class initialization, then tagged with its context and passed to the current thread's
 * uncaught-exception handler. A handler that throws does not stop the loop; its failure is
 * reported separately.
 */
package kotlinx.coroutines;

import app.context.Context;
import app.core.ResultUnwrapper;
import app.coroutines.ContextUtils;
import kotlin.collections.ArraysKt;
import com.google.android.material.datepicker.HandlerLoader;
import generator.ListUtils;

import java.util.List;

public abstract class CoroutineExceptionHandlerKt {
    public static final List handlers;

    static {
        // The handler list is built once, when the class is first used, from whatever
        // HandlerLoader.loadAll returns.
        handlers = ListUtils.toList(ArraysKt.asSequence(HandlerLoader.loadAll()));
    }

    public static final void handleCoroutineException(Context context, Throwable exception) {
        for (ExceptionHandler handler : (List<ExceptionHandler>) handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable t) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                Throwable handlerException;
                // If a handler rethrows the same exception, it is reported as is. Otherwise the
                // handler's failure is wrapped, with the original exception attached as
                // suppressed.
                if (exception == t) {
                    handlerException = exception;
                } else {
                    handlerException = new RuntimeException("Exception while trying to handle coroutine exception", t);
                    ContextUtils.addSuppressedException(handlerException, exception);
                }
                uncaughtExceptionHandler.uncaughtException(currentThread, handlerException);
            }
        }
        Thread currentThread2 = Thread.currentThread();
        try {
            // Attaches an ExceptionContext so the report carries the coroutine context. Any
            // failure while attaching it is caught and ignored so that the report still happens.
            ContextUtils.addSuppressedException(exception, new ExceptionContext(context));
        } catch (Throwable th) {
            ResultUnwrapper.wrapFailure(th);
        }
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
}
