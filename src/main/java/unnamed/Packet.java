/*
 * Holds one protocol message: a numeric service id, a raw payload with its length, and a JSON view
 * of the payload. The usual order is to fill payload and length, call parseJson, then read fields
 * with the accessors. For outgoing messages, putValue builds the JSON instead. The get* accessors
 * throw JSONException on a missing or mistyped key, while the opt* ones fall back to defaults. All
 * of them return a null, empty or zero result when no JSON has been parsed or built.
 */
package unnamed;

import helpers.StringBuilders;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Packet {
    public static final byte[] MAGIC = "ST".getBytes();
    public int length = 0;
    public short serviceId;
    public byte[] payload;
    public JSONObject json;

    /**
     * Yields null both when there is no JSON and when the key is absent or not an array.
     */
    public final JSONArray getJsonArray(String key) {
        JSONObject jSONObject = this.json;
        if (jSONObject != null) {
            return jSONObject.optJSONArray(key);
        }
        return null;
    }

    public final String optStringOr(String key, String defaultVal) {
        JSONObject jSONObject = this.json;
        if (jSONObject != null) {
            return jSONObject.optString(key, defaultVal);
        }
        return defaultVal;
    }

    /**
     * Returns null when json is null, but a missing or non-string key throws JSONException (declared:
     * its callers catch it).
     */
    public final String getString(String key) throws JSONException {
        try {
            JSONObject jSONObject = this.json;
            if (jSONObject != null) {
                return jSONObject.getString(key);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String optString(String key) {
        JSONObject jSONObject = this.json;
        if (jSONObject != null) {
            return jSONObject.optString(key);
        }
        return "";
    }

    /**
     * Null means no JSON at all, while a missing or non-numeric key throws, so null never stands
     * for an absent key.
     */
    public final Integer getInteger(String key) throws JSONException {
        try {
            JSONObject jSONObject = this.json;
            if (jSONObject != null) {
                return jSONObject.getInt(key);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Never null despite the Integer type: no JSON and a missing key both give 0.
     */
    public final Integer optInteger(String key) {
        JSONObject jSONObject = this.json;
        return jSONObject != null ? jSONObject.optInt(key) : 0;
    }

    /**
     * Without JSON this gives false, which cannot be told apart from a stored false.
     */
    public final boolean getBool(String key) throws JSONException {
        JSONObject jSONObject = this.json;
        if (jSONObject != null) {
            return jSONObject.getBoolean(key);
        }
        return false;
    }

    public final void parseJson() {
        // Parsing happens only when length is positive. No shown method raises length above 0, so
        // whoever fills payload must set it, or json stays as it was. Malformed JSON is printed
        // and json keeps its previous value.
        if (this.length > 0) {
            try {
                this.json = new JSONObject(new String(this.payload, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                try {
                    // Fallback for a missing UTF-8 charset: the platform default charset decodes
                    // the bytes instead.
                    this.json = new JSONObject(new String(this.payload));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                e.printStackTrace();
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * serviceId is zeroed with the other fields and then set, so the argument is the only value
     * that survives.
     */
    public Packet(short serviceId2) {
        this.length = 0;
        this.serviceId = 0;
        this.payload = new byte[0];
        this.json = null;
        this.serviceId = serviceId2;
    }

    public Packet(CommandType commandType) {
        this.length = 0;
        this.serviceId = 0;
        this.payload = new byte[0];
        this.json = null;
        this.serviceId = commandType.code;
    }

    @Override
    public final String toString() {
        String str;
        JSONObject jSONObject = this.json;
        if (jSONObject == null) {
            // With no JSON, the payload is shown decoded with the platform default charset.
            str = new String(this.payload);
        } else {
            str = jSONObject.toString();
        }
        HashMap commandsByCode = CommandType.commandsByCode;
        // The short id is widened to an int key. For example, serviceId 5 with no entry in
        // commandsByCode gives "Service=5 (UNKNOW_PACKET) | DATA=" followed by the payload text.
        CommandType commandType = (CommandType) commandsByCode.get((int) this.serviceId);
        if (commandType != null) {
            StringBuilder append = StringBuilders.newBuilder("Service=");
            append.append((CommandType) commandsByCode.get(Integer.valueOf(this.serviceId)));
            append.append(" | DATA=");
            append.append(str);
            return append.toString();
        }
        StringBuilder append2 = StringBuilders.newBuilder("Service=");
        append2.append(this.serviceId);
        append2.append(" (UNKNOW_PACKET) | DATA=");
        append2.append(str);
        return append2.toString();
    }

    public final void putValue(Object obj, String key) {
        if (this.json == null) {
            // The JSON object is created lazily, so the first put on a packet that was never
            // parsed starts an empty object.
            this.json = new JSONObject();
        }
        try {
            // In org.json, putting a null value removes the key rather than storing null.
            this.json.put(key, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key is printed and gives null, instead of throwing as getString does.
     */
    public final Object getObject(String key) {
        try {
            return this.json.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
