/*
 * Volley JSON object request whose headers hold only the auth token passed to the constructor, so
 * a caller supplies just the URL, body, listeners and token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

import errors.RequestErrorListener;

/**
 * JSON request that sends the auth token as the X-MILATRO-AUTH header on every call.
 */
public final class AuthenticatedJsonRequest extends JsonObjectRequest {
    public final String authToken;
    
    @Override
    public final Map getHeaders() {
        // A new map is built on each call, and a null token is stored as a null value.
        HashMap headers = new HashMap();
        headers.put("X-MILATRO-AUTH", authToken);
        return headers;
    }
    
    public AuthenticatedJsonRequest(String url, JSONObject body, CallTraceResponseListener listener, RequestErrorListener errorListener, String authToken) {
        super(1, url, body, listener, errorListener);
        this.authToken = authToken;
    }
}
