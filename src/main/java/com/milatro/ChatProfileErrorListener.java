/*
 * Discards transport errors of the chat profile request without notifying any callback.
 */
package com.milatro;

import com.android.volley.VolleyError;

import response.ResponseErrorListener;

public final class ChatProfileErrorListener implements ResponseErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
