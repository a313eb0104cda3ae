/*
 * Adapts the view model's setErrorResult into the Throwable callback used by
 * loadPrescriptionResponse's error consumer.
 */
package app.pharmacy2

class SetErrorResultRefG(private val receiver: HistoryOrderRequestViewModel) : Function1<Throwable, Unit> {

    fun handleError(p0: Throwable) {
        receiver.setErrorResult(p0)
    }

    override fun invoke(p1: Throwable) {
        handleError(p1)
    }
}
