/*
 * Lazily opens one private SharedPreferences file and keeps it, together with a shared editor, in
 * static fields. getInstance must run first, because the static save and read methods use those
 * fields directly and throw NullPointerException before it does. Entries are keyed by access token
 * and hold a small JSON object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class MilatroPreferences {
    public static MilatroPreferences instance;
    public static final Object lock = new Object();

    public static SharedPreferences preferences;

    public static SharedPreferences.Editor editor;

    public static MilatroPreferences getInstance(Context context) {
        // The lock ensures concurrent first calls create only one instance and one editor. Later
        // calls ignore their context.
        synchronized (lock) {
            if (instance == null) {
                instance = new MilatroPreferences();
                preferences = context.getSharedPreferences("com.milatro.android.sdk", Context.MODE_PRIVATE);
                editor = preferences.edit();
            }
            return instance;
        }
    }

    public static void saveTokenStatus(String accessToken, String resourceUrl, String status) {
        JSONObject obj = new JSONObject();
        String jsStr = null;
        try {
            obj.put("token", resourceUrl);
            obj.put("status", status);
            jsStr = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.putString(accessToken, jsStr);
        editor.commit();
    }

    public static String getValue(String accessToken) {
        return preferences.getString(accessToken, null);
    }
}
