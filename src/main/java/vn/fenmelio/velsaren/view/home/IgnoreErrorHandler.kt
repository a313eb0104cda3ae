/*
 * A Throwable callback that swallows every error it is given.
 */
package vn.fenmelio.velsaren.view.home

internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable): Unit {
        // ignore if error
    }
}
