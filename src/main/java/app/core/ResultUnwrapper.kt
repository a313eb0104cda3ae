/*
 * Turns the outcome of a suspend block into a PaymentState, sorting failures by exception type,
 * and offers Java-facing static wrappers around the standard library's raw Result helpers, reached
 * by reflection on kotlin.ResultKt. The suspend aliases all end in unwrap and the failure aliases
 * in createFailure, so a change of behaviour belongs in those two.
 */
package app.core

import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.PaymentState
import app.result.SuccessResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import vn.fenmelio.velsaren.exception.NetException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

/**
 * Runs server calls into request states, and the raw coroutine result helpers that compiled
 * coroutine code calls (a raw result is either the value or a failure holding the exception).
 */
object ResultUnwrapper {
    // The raw failure form is the standard library's own; its helpers are reached through their
    // published JVM entry points.
    private val resultKt = Class.forName("kotlin.ResultKt")
    /**
     * Both lookups run once, when the object is first used; a missing method would make that first
     * use fail.
     */
    private val createFailureMethod = resultKt.getMethod("createFailure", Throwable::class.java)
    private val throwOnFailureMethod = resultKt.getMethod("throwOnFailure", Any::class.java)

    /**
     * Runs [block] and gives its state: SuccessResult with the value (null when there is none),
     * EmptyResult for a call that answers no value (Unit: the banner popup and the rating dialogs wait
     * for it), ErrorResult with the server's code and message, NetworkErrorResult when the network
     * failed, ErrorResult with the message for any other failure. Cancellation is passed on.
     */
    suspend fun <T> unwrap(block: suspend () -> T?): PaymentState? = try {
        // A null value skips the let and the call yields null rather than SuccessResult; Unit
        // becomes EmptyResult and any other value is wrapped in SuccessResult.
        block()?.let { if (it is Unit) EmptyResult else SuccessResult(it) }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so without this branch the catch-all below
        // would swallow cancellation.
        throw e
    } catch (e: NetException) {
        // The server message is preferred, then the exception's own message, then empty text.
        ErrorResult(null, e.code, e.serverMessage ?: e.message ?: "")
    } catch (e: IOException) {
        NetworkErrorResult
    } catch (e: Exception) {
        ErrorResult(null, null, e.message ?: "")
    }

    suspend fun <T> safeApiCall(block: suspend () -> T?): PaymentState? = unwrap(block)

    suspend fun <T> safeCall(block: suspend () -> T?): PaymentState? = unwrap(block)

    suspend fun <T> toResult(block: suspend () -> T?): PaymentState? = unwrap(block)

    suspend fun <T> run(block: suspend () -> T?): PaymentState? = unwrap(block)

    suspend fun <T> execute(block: suspend () -> T?): PaymentState? = unwrap(block)

    /** Throws the exception of a raw failure result; any other value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        try {
            // Reflection wraps whatever throwOnFailure throws in an InvocationTargetException;
            // unwrapping it lets callers see the original exception.
            throwOnFailureMethod.invoke(null, result)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    @JvmStatic
    fun unwrap(result: Any?) = throwOnFailure(result)

    /** The raw failure result holding [exception]. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = createFailureMethod.invoke(null, exception)!!

    @JvmStatic
    fun wrapFailure(exception: Throwable): Any = createFailure(exception)

    @JvmStatic
    fun failure(exception: Throwable): Any = createFailure(exception)

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.interceptedContinuation()

    /** Hands an exception no one awaits to the context's handler (or the thread's). */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun reportUndelivered(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)

    /**
     * Plain concatenation with nulls written out, so join(null, 5) gives "null5".
     */
    @JvmStatic
    fun join(first: String?, second: Any?): String = first + second

    @JvmStatic
    fun keyFor(first: String?, second: Any?): String = first + second
}
