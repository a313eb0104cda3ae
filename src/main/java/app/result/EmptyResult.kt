package app.result

/**
 * No equals override, so only this shared instance equals itself.
 */
object EmptyResult : PaymentState()
