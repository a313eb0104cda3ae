/*
 * A single static, null-aware string reader for org.json objects.
 */
package app.core;

import org.json.JSONObject;

/** Small readers of JSON objects. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The string under key, or null when the key is absent or null. */
    public static String getStringOrNull(String key, JSONObject json) {
        // optString turns a non-string value into text, so 5 gives "5".
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
