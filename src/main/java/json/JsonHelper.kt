package json

import org.json.JSONObject

/** Builds a JSON object from (value, key) pairs; its toString() is the JSON text. */
object JsonHelper {
    class Builder {
        val json = JSONObject()

        fun put(value: Any?, key: String) {
            json.put(key, value ?: JSONObject.NULL)
        }

        override fun toString(): String = json.toString()
    }

    fun build(block: Builder.() -> Unit): Builder = Builder().apply(block)
}
