/*
 * JsonBuilder collects fields into one JSONObject, and buildJson runs the block on a new builder
 * and returns that object. wrap turns each value into something JSONObject accepts.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject

/**
 * Receiver of [buildJson]: put(value, key) adds one field. Nulls print as null, lists as arrays, and a
 * nested model as the JSON text its own toString gives.
 */
class JsonBuilder {
    val json = JSONObject()

    fun put(value: Any?, key: String) {
        // A key put twice keeps the later value, and a NaN or infinite number makes JSONObject.put
        // throw JSONException.
        json.put(key, wrap(value))
    }

    /**
     * Collections are wrapped element by element, so nested lists become nested arrays. An object
     * whose text is not a JSON object, such as "abc", is stored as that string.
     */
    private fun wrap(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Number, is Boolean, is String, is JSONObject, is JSONArray -> value
        is Collection<*> -> JSONArray(value.map(::wrap))
        else -> runCatching { JSONObject(value.toString()) }.getOrElse { value.toString() }
    }
}

/** Builds a JSONObject from the block's put calls; the models' toString prints it. */
inline fun buildJson(block: JsonBuilder.() -> Unit): JSONObject = JsonBuilder().apply(block).json
