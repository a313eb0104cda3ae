/*
 * An extension that sends a string to logcat at error level.
 */
package app.util

import android.util.Log

/** Logs this text as an error under the tag. */
fun String.printError(tag: String = "VelsaRen") {
    Log.e(tag, this)
}
