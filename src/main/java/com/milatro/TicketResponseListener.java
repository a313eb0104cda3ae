/*
 * Reports the outcome of the live chat ticket request to an optional StatusListener, treating code
 * "r" 0 as success and any other code as an error.
 */
package com.milatro;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseListener;

public final class TicketResponseListener implements ResponseListener {
    private final StatusListener callback;

    public TicketResponseListener(StatusListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject data = (JSONObject) response;
        try {
            int r = data.getInt("r");
            if (r == 0) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    // msg is optional here: a missing message gives an empty string instead of
                    // turning the server code into -1.
                    String message = data.optString("msg", "");
                    callback.onError(new MilatroError(r, message));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only a missing or non-numeric "r" reaches this handler, and it is reported as -1.
            if (callback != null) {
                callback.onError(new MilatroError(-1, e.getMessage()));
            }
        }
    }
}
