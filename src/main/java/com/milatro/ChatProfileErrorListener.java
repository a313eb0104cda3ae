/*
 * Turns a failed Volley request into the SDK's error callback: any VolleyError given to
 * onErrorResponse reaches the CallbackListener supplied at construction as a MilatroError with
 * code -1 and the Volley error's message.
 */
package com.milatro;

import com.android.volley.VolleyError;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.listeners.CallbackListener;

import response.ResponseErrorListener;

public final class ChatProfileErrorListener implements ResponseErrorListener {
    private final CallbackListener callback;

    public ChatProfileErrorListener(CallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(new MilatroError(-1, error.getMessage()));
    }
}
