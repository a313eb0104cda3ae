/*
 * Extracts the live chat access token from the token request's JSON reply and delivers it to the
 * CallbackListener given at construction. A code "r" of 0 yields the access_token string through
 * onSuccess. Any other code yields onError with the server's "msg", and a missing required key
 * yields error -1.
 */
package com.milatro;

import com.milatro.exception.MilatroError;
import com.milatro.messaging.listeners.CallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseListener;

public final class ChatTokenResponseListener implements ResponseListener {
    private final CallbackListener callback;

    public ChatTokenResponseListener(CallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject data = (JSONObject) response;
        try {
            int r = data.getInt("r");
            if (r == 0) {
                String chatToken = data.getString("access_token");
                callback.onSuccess(chatToken);
            } else {
                String message = data.getString("msg");
                callback.onError(new MilatroError(r, message));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(new MilatroError(-1, e.getMessage()));
        }
    }
}
