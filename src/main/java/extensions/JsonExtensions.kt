/*
 * Null-tolerant JSON reads plus one-shot LiveData events: Event wraps a value with a handled flag,
 * and observeEvent reads it through getContentIfNotHandled so only the first read sees it.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import org.json.JSONObject

/** The int under key, or null when the key is missing, null or not a number. */
fun jsonInt(key: String, json: JSONObject): Int? =
    if (json.has(key) && !json.isNull(key)) runCatching { json.getInt(key) }.getOrNull() else null

/** The text under key, or null when the key is missing or null. */
fun jsonString(key: String, json: JSONObject): String? =
    if (json.has(key) && !json.isNull(key)) json.optString(key) else null

/** A value that is handed out once: a second read (e.g. after the view is recreated) gets null. */
class Event<T>(private val content: T) {
    /**
     * Flips to true on the first read and never back, so content is handed out at most once.
     */
    private var handled = false

    /**
     * A null content also gives null here, so observeEvent's block never runs for it, yet the
     * event still counts as handled.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else { handled = true; content }
}

/** Observes one-shot events: block runs once per event, never again for the same event. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(block) }
