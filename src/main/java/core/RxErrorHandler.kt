/*
 * Mirrors RxJava's global error handler in a property. Assigning the property also installs the
 * handler, and assigning null restores RxJava's default handling.
 */
package core

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/** The process-wide handler of Rx errors that no subscriber took; setting it installs it. */
object RxErrorHandler {
    @JvmStatic
    var handler: Consumer<in Throwable>? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(value)
        }
}
