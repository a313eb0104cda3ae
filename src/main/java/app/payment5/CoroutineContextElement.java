/*
 * A coroutine context element registered under the CoroutineExceptionHandler key that drops every
 * exception it receives. The kind value picks a switch branch in each method, but every branch
 * does the same thing, so instances of all kinds behave alike. The context operations get,
 * minusKey and plus are passed to helper routines along with this element and the given key or
 * context.
 */
package app.payment5;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // Folding over a single element applies the operation once, to the initial value and this
        // element.
        switch (kind) {
            case 4 -> {
                return operation.invoke(initial, this);
            }
            default -> {
                return operation.invoke(initial, this);
            }
        }
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        switch (kind) {
            case 4 -> {
                return dk.f_2.c(this, key);
            }
            default -> {
                return dk.f_2.c(this, key);
            }
        }
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        // Uncaught exceptions are deliberately ignored.
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        // Returning the handler key lets coroutine machinery find this element in a context when
        // looking up the exception handler.
        switch (kind) {
            case 4 -> {
                return CoroutineExceptionHandler.Key;
            }
            default -> {
                return CoroutineExceptionHandler.Key;
            }
        }
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        switch (kind) {
            default -> {
                return dk.f_2.n(this, key);
            }
        }
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        switch (kind) {
            case 4 -> {
                return l7.f_2.l(this, context);
            }
            default -> {
                return l7.f_2.l(this, context);
            }
        }
    }

    public CoroutineContextElement(int kind) {
        this.kind = kind;
    }
}
