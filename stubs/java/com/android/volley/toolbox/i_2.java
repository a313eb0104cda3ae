// Alias of Volley's com.android.volley.toolbox.JsonObjectRequest (R8 case 0 = GET):
// new i_2(method, url, body, listener, errorListener) hands on to it.
package com.android.volley.toolbox;

import com.android.volley.Response;

import org.json.JSONObject;

public class i_2 extends JsonObjectRequest {
    @SuppressWarnings("unchecked")
    public i_2(int method, String url, JSONObject body, Response.Listener<?> listener, Response.ErrorListener errorListener) {
        super(method, url, body, (Response.Listener<JSONObject>) listener, errorListener);
    }
}
