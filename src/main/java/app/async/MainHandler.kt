/*
 * Provides a handler on the main looper whose messages are asynchronous, so they are not held back
 * by synchronization barriers. createHandler picks the public factory on newer releases and a
 * reflective constructor on older ones, and the object keeps one such handler for the main looper.
 */
package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {

    /**
     * runCatching turns any failure from the reflection or the holder into a null field instead of
     * failing initialization of the object.
     */
    private val handler: HandlerHolder? = runCatching {
        HandlerHolder(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return when {
            // Handler.createAsync is static, so the reflective call passes null as its receiver.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler

            else -> {
                // Hidden constructor taking an async flag; fall back to a plain handler when it is absent
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // The arguments are the looper, no callback, and true for the async flag.
                constructor.newInstance(looper, null, true)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
