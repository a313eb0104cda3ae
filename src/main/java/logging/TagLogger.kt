/*
 * A tagged wrapper over android.util.Log.d; calling d with no argument logs an empty message.
 */
package logging

import android.util.Log

/** A debug logger under one tag: logTag("x").d("message"). */
class TagLogger(private val tag: String) {
    fun d(message: String = "") {
        Log.d(tag, message)
    }
}

fun logTag(tag: String): TagLogger = TagLogger(tag)
