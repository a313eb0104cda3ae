/*
 * Static readers that treat a null object, a missing key and a JSON null alike, returning null for
 * all three.
 */
package json;

import org.json.JSONArray;
import org.json.JSONObject;

/** Optional reads from a stored JSON object: a missing key or a JSON null gives null. */
public final class JsonExtractor {
    private JsonExtractor() {
    }

    public static String optString(String key, JSONObject json) {
        return json == null || json.isNull(key) ? null : json.optString(key, null);
    }

    public static Integer optInteger(String key, JSONObject json) {
        if (json == null || json.isNull(key)) {
            return null;
        }
        Object value = json.opt(key);
        // Numbers are narrowed with intValue, so 3.9 gives 3.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // Anything else is parsed as text after trimming: " 42 " gives 42, while "4.2" or
            // "abc" give null.
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static JSONArray optJsonArray(String key, JSONObject json) {
        return json == null ? null : json.optJSONArray(key);
    }
}
