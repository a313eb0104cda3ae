/*
 * Delivers a call-info packet's info object to the listener of the call with the packet's callId.
 * The packet's JSON is parsed before any field is read. An unknown id, or a call with no listener,
 * makes the packet a no-op, and a JSON error is printed and swallowed.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.call.MilatroCall2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a call-info packet to whichever call owns the id, checking MilatroCall first and
 * MilatroCall2 only when no MilatroCall matches.
 */
public final class CallInfoHandler implements Runnable {
	public final MilatroClient client;
	public final Packet request;

	@Override
	public final void run() {
		Packet request = this.request;
		MilatroClient client = this.client;
		request.parseJson();
		try {
			String callId = request.getString("callId");
			// If info is not a JSONObject, this cast throws ClassCastException, which the
			// JSONException catch below does not handle.
			JSONObject info = (JSONObject) request.getObject("info");
			MilatroCall callV1 = client.callsByCallId.get(callId);
			if (callV1 != null) {
				MilatroCall.MilatroCallListener listener = callV1.callListener;
				if (listener != null) {
					listener.onCallInfo(callV1, info);
				}
			} else {
				MilatroCall2 call2 = client.call2sByCallId.get(callId);
				if (call2 != null) {
					MilatroCall2.MilatroCallListener listener = call2.callListener;
					if (listener != null) {
						listener.onCallInfo(call2, info);
					}
				}
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	public CallInfoHandler(MilatroClient client, Packet request) {
		this.request = request;
		this.client = client;
	}
}
