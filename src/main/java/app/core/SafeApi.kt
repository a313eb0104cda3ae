package app.core

import app.result.PaymentState

/** Runs a server call into its request state, as ResultUnwrapper.unwrap does. */
suspend fun <T> safeApi(block: suspend () -> T?): PaymentState? = ResultUnwrapper.unwrap(block)

/** The same under the name the covid-clinic view model imports. */
suspend fun <T> safeCall(block: suspend () -> T?): PaymentState? = ResultUnwrapper.unwrap(block)
