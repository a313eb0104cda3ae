/*
 * Discards transport errors of the ticket request without notifying the status listener.
 */
package com.milatro;

import com.android.volley.VolleyError;

import response.ResponseErrorListener;

public final class TicketErrorListener implements ResponseErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
