/*
 * Holds the call participants and the call type as plain static fields that any screen may read or
 * write. initialize opens UserPreferences and then raises isReady. checkAccountRule and
 * toJsonObject are stateless helpers.
 */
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
    /** The transcoder for a resource that is already of the wanted class: hands it on as it is. */
    public static final app.transcode.Transcoder unitTranscoder = new app.transcode.Transcoder() {
    };

    /**
     * The PayMe wallet's account rule before a payment (rule 3: a signed-in wallet session). A
     * failed rule goes to onError and gives false.
     */
    public static boolean checkAccountRule(int rule, kotlin.jvm.functions.Function3 onError) {
        // The rule number is not examined: any non-null access token passes, and rule is only
        // passed on to onError.
        if (app.state.AppSettings.session.accessToken != null) {
            return true;
        }
        // onError receives null, the rule and a message, in that order.
        onError.invoke(null, rule, "PayMe account is not signed in");
        return false;
    }

    /** Opens the settings store (UserPreferences) from the given context. */
    public static void initialize(Context context) {
        UserPreferences.init(context);
        // isReady is raised only after UserPreferences.init returns, so if init throws the flag
        // stays false.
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
            // Text that is valid JSON but not an object, such as "[1]", also lands here and gives
            // an empty object.
            return new JSONObject();
        }
    }
}
