/*
 * Provides a coroutine exception handler that drops every exception it is given, once it has
 * checked that both arguments are non-null. getKey returns CoroutineExceptionHandler.Key, so the
 * coroutine machinery finds this element as the context's exception handler. The other context
 * methods forward to Kotlin's default element implementations with this handler as the single
 * element.
 */
package app.homecare.payment;

import common.Helpers;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.core.AppInitializer;

/**
 * A coroutine exception handler whose context methods delegate to kotlin's default implementations. It is keyed by
 * AppInitializer.colorUpdater.
 */
public final class ExceptionHandler implements CoroutineExceptionHandler {
    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Helpers.requireParameter(operation, "operation");
        // Folding a single element runs the operation once, with the initial value and this
        // handler.
        return (R) operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Helpers.requireParameter(context, "context");
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public <E extends Element> E get(CoroutineContext.Key<E> key) {
        return (E) Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // This key, and not any other, is how get, minusKey and the coroutine runtime find this
        // element.
        return CoroutineExceptionHandler.Key;
    }

    // Exceptions are ignored.
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Helpers.requireParameter(context, "context");
        Helpers.requireParameter(exception, "exception");
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return Element.DefaultImpls.minusKey(this, key);
    }
}
