package app.network

import app.core.ResultUnwrapper
import app.result.PaymentState

/** Runs a server call into its request state (see ResultUnwrapper.unwrap). */
suspend fun <T> apiEndpoint(block: suspend () -> T?): PaymentState? = ResultUnwrapper.unwrap(block)
