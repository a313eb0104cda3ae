/*
 * A Volley success callback that only writes one debug log line per stored trace; nothing from the
 * reply is kept.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/** Success side of the call trace upload: logs which call's trace, spanning start..end, was stored. */
public final class CallTraceResponseListener implements Response.Listener<JSONObject> {
    public final Context context;
    public final long end;
    public final long start;
    public final String callId;

    public CallTraceResponseListener(Context context, long end, long start, String callId) {
        this.context = context;
        this.end = end;
        this.start = start;
        this.callId = callId;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The line joins the call id, start, end and the server's JSON reply, for example "of c1
        // (100 - 250): {...}". The reply is not parsed.
        Log.d("Milatro", "Post call trace log of " + callId + " (" + start + " - " + end + "): " + response);
    }
}
