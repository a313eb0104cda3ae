/*
 * Handles a failed call-trace upload by logging it at debug level and doing nothing else.
 */
package errors;

import android.util.Log;

import com.android.volley.VolleyError;

import response.ResponseErrorListener;

/** Error side of the call trace upload: the trace is dropped, the failure only logged. */
public final class RequestErrorListener implements ResponseErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is retried or stored, so the failed trace is lost.
        Log.d("Milatro", "Post call trace log failed: " + error);
    }
}
