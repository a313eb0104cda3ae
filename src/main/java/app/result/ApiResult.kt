package app.result

/** A request's outcome as a screen observes it: the PaymentState family under the name the view models use. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ApiResult<T> = PaymentState
