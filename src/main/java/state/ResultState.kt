/*
 * Wraps request results in five fixed states for observers. The stateless states are objects typed
 * Nothing, so covariance lets one instance serve every ResultState<T>.
 */
package state

import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.SuccessResult

/** A request's state as the home screen observes it: the PaymentState family with a typed value. */
sealed class ResultState<out T> {
    object LOADING : ResultState<Nothing>()
    data class SUCCESS<out T>(val data: T) : ResultState<T>()
    data class ERROR(val code: String?, val message: String, val data: Any? = null) : ResultState<Nothing>()
    object NO_NETWORK : ResultState<Nothing>()
    object EMPTY : ResultState<Nothing>()

    companion object {
        /** The state of a PaymentState value; a view model that posts the bare value posts a success. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> from(state: Any?): ResultState<T> = when (state) {
            // Branches are tried in order and null counts as empty. Any value that is not a known
            // result type becomes a success through an unchecked cast, so a wrong T fails only
            // where the data is used.
            null, is EmptyResult -> EMPTY
            is LoadingResult -> LOADING
            is NetworkErrorResult -> NO_NETWORK
            is ErrorResult -> ERROR(state.code, state.message, state.data)
            is SuccessResult -> SUCCESS(state.value as T)
            else -> SUCCESS(state as T)
        }
    }
}
