/*
 * Turns a block's outcome into an ApiResult, so callers branch on a value instead of catching
 * exceptions.
 */
package app.util

import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult

object ContextRunner {
    /** The block's value as a SuccessResult, null when it gives none; a failure becomes an ErrorResult with its message. */
    inline fun <T> runSafely(block: () -> T?): ApiResult<T>? = try {
        block()?.let { SuccessResult(it) }
    } catch (e: Exception) {
        // Only Exception is caught, so other Throwables still propagate to the caller.
        ErrorResult(null, null, e.message ?: e.toString())
    }
}
