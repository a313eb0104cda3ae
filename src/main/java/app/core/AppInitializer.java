package app.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.UserPreferences;

/**
 * App-wide call state (who is calling whom, audio or video) and small startup helpers.
 */
public final class AppInitializer {
    public static String callerName;
    public static String callerAvatar;
    public static String calleeName;
    public static String calleeAvatar;
    public static boolean isVideoCall;
    public static boolean isIncomingCall;
    /** Set once initialize has run for this process. */
    public static boolean isReady;

    /** Opens the settings store (UserPreferences) from the given context. */
    public static void initialize(Context context) {
        UserPreferences.init(context);
        isReady = true;
    }

    /** Parses a stored JSON text; null or bad text gives an empty object. */
    public static JSONObject toJsonObject(String json) {
        if (json == null || json.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
