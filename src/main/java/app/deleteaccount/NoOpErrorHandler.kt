/*
 * Provides a shared error callback that ignores every Throwable passed to it.
 */
package app.deleteaccount

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}
