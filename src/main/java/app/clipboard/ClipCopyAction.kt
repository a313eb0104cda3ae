/*
 * Acts as a one-argument callback whose kind picks the branch: kind 0 takes a Boolean and posts a
 * ResultRunnable on the fragment's UI thread, and any other kind copies a String to the system
 * clipboard. After the copy attempt, it posts a ScriptTask whose JavaScript calls onResultCopy
 * with true or false, depending on whether the copy threw. Each branch casts p1 first, so a wrong
 * argument type throws ClassCastException before any work.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import kotlin.jvm.internal.Lambda
import app.request.ResultRunnable

class ClipCopyAction(
    val fragment: WebBridgeFragment,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val openedSuccess = p1 as Boolean
                fragment.requireActivity().runOnUiThread((ResultRunnable(fragment, openedSuccess, 5)))
            }
            else -> {
                // This cast sits outside the try, so a non-String argument propagates instead of
                // reporting onResultCopy(false).
                val content = p1 as String

                try {
                    // Gets a handle to the clipboard service.
                    val clipboard =
                        fragment.requireContext().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Creates a new text clip to put on the clipboard
                    val clip: ClipData = ClipData.newPlainText("Copy to clip", content)
                    // Set the clipboard's primary clip
                    clipboard.setPrimaryClip(clip)
                    val source: String =
                        "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onResultCopy(true)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n"
                    fragment.requireActivity().runOnUiThread((ScriptTask(fragment, source, 1)))

                } catch (e: Exception) {
                    // Any exception from the service lookup or setPrimaryClip lands here, and the
                    // page still receives a result, false.
                    println(e)
                    val source: String =
                        "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onResultCopy(false)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n"
                    fragment.requireActivity().runOnUiThread((ScriptTask(fragment, source, 2)))
                }
            }
        }
    }
}
